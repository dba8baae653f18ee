// Wraps getUserMedia and reports capture start / end to the W2NWebRtcCapture interface.
(function () {
  var md = navigator.mediaDevices, bridge = window.W2NWebRtcCapture;
  if (!md || !md.getUserMedia || !bridge || md.w2nWrapped) return;
  md.w2nWrapped = true;
  var live = [];
  function report() {
    var mic = live.some(function (t) { return t.kind === 'audio'; });
    var cam = live.some(function (t) { return t.kind === 'video'; });
    if (mic || cam) bridge.onCaptureStarted(mic, cam); else bridge.onCaptureEnded();
  }
  function ended(t) {
    var i = live.indexOf(t);
    if (i >= 0) { live.splice(i, 1); report(); }
  }
  var getUserMedia = md.getUserMedia.bind(md);
  md.getUserMedia = function (constraints) {
    return getUserMedia(constraints).then(function (stream) {
      stream.getTracks().forEach(function (t) {
        var stop = t.stop.bind(t);
        t.stop = function () { stop(); ended(t); };
        t.addEventListener('ended', function () { ended(t); });
        live.push(t);
      });
      report();
      return stream;
    });
  };
})();
