/*
 * Static helpers for three kinds of work, plus two instance methods that resolve a global index
 * against the segment list that subclasses supply. The first group decodes a protobuf-style wire
 * format straight from a byte array; each reader takes a start position and returns the position
 * after what it consumed, and leaves the decoded int, long or object in the shared ParseState so
 * the caller reads it from there. The composable functions build per-parameter change bits, then
 * either run their body or skip it, and finally register a restart block that captures their
 * arguments. The rest handles text bounds measurement, WebView setup, a binary search over a
 * newline-separated table and small builders and checks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ServiceWorkerController;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Abstract only because of invalidate and getIntervals; every static helper can be called without
 * an instance.
 */
public abstract class ProtoUiHelpers {
  public static final float DEFAULT_SIZE = 64.0F;

  /**
   * Reads one or more consecutive length-delimited messages that share the tag `field`, adding
   * each parsed message to `list`. The caller has already consumed the first tag, so `pos` points
   * at that element's length prefix. The loop stops at the end of input or at the first tag that
   * differs. In that case the method returns the position where that tag starts, so the caller
   * reads it again as the next field.
   */
  public static int parseRepeatedMessageField(
          MessageReader reader,
          int field,
          byte[] data,
          int pos,
          int end,
          ListCollector list,
          ParseState ctx) throws InvalidProtocolException {
    pos = parseLengthDelimitedMessage(reader, data, pos, end, ctx);
    list.add(ctx.value);
    while (pos < end) {
      // Reads the next tag into ctx.intValue but keeps `pos` unchanged, so that a non-matching tag
      // is not consumed.
      int saved = readVarint32(data, pos, ctx);
      if (field != ctx.intValue) {
        break;
      }
      // The element is parsed from `saved`, the position just after the tag that matched.
      pos = parseLengthDelimitedMessage(reader, data, saved, end, ctx);
      list.add(ctx.value);
    }
    return pos;
  }

  /**
   * Creates a message through the lazy reader, lets the reader parse from `pos` with `intVal` and
   * `end`, finalises the message with complete, and publishes it in ctx.value. The returned
   * position is whatever parseFrom reports, not a value computed here. The cast throws
   * ClassCastException if `reader` is not a LazyMessageReader.
   */
  public static int parseMessageField(
          MessageReader reader,
          byte[] data,
          int pos,
          int intVal,
          int end,
          ParseState ctx) {
    LazyMessageReader lazyReader = (LazyMessageReader) reader;
    Object instance = lazyReader.newMessage();
    int newPos = lazyReader.parseFrom(instance, data, pos, intVal, end, ctx);
    lazyReader.complete(instance);
    ctx.value = instance;
    return newPos;
  }

  /**
   * Reads a varint length, then merges exactly that many bytes into a new message. The result goes
   * to ctx.value, and the method returns the first position after the message. The length has to
   * fit between `pos` and `end`, otherwise a truncated-message exception is thrown before any
   * message is created.
   */
  public static int parseLengthDelimitedMessage(
          MessageReader reader,
          byte[] data,
          int pos,
          int end,
          ParseState ctx) throws InvalidProtocolException {
    // A Java byte is signed, so a value of 0 or more means the continuation bit is clear and the
    // byte is the whole length. A negative byte sends the rest of the decoding to readVarintTail.
    int tag = data[pos++];
    if (tag < 0) {
      pos = readVarintTail(tag, data, pos, ctx);
      tag = ctx.intValue;
    }
    // The check also rejects negative lengths, which readVarintTail can produce from long
    // encodings. Example: pos 10, end 20 and length 12 give 12 > 10, so the method throws.
    if (tag < 0 || tag > end - pos) {
      throw InvalidProtocolException.truncatedMessage();
    }
    Object instance = reader.newMessage();
    // The return value is messageEnd, not any position that mergeFrom reached, so the next field
    // always starts right after the declared length.
    int messageEnd = pos + tag;
    reader.mergeFrom(instance, data, pos, messageEnd, ctx);
    reader.complete(instance);
    ctx.value = instance;
    return messageEnd;
  }

  /**
   * Decodes an unsigned-style varint of up to 32 bits into ctx.intValue. A single byte such as
   * 0x05 is handled here and yields 5. Longer encodings continue in readVarintTail with the first
   * byte already read.
   */
  public static int readVarint32(byte[] data, int pos, ParseState ctx) {
    int tag = data[pos++];
    if (tag >= 0) {
      ctx.intValue = tag;
      return pos;
    }
    return readVarintTail(tag, data, pos, ctx);
  }

  /**
   * Decodes a varint into ctx.longValue. Each byte adds 7 bits, least significant group first,
   * until a byte with the high bit clear is found. Example: bytes 0xAC 0x02 give 0x2C (44), then 2
   * << 7 (256), for a total of 300.
   */
  public static int readVarint64(byte[] data, int pos, ParseState ctx) {
    long result = data[pos++];
    if (result >= 0) {
      ctx.longValue = result;
      return pos;
    }
    // The first byte was widened with its sign, so masking to 7 bits drops both the continuation
    // bit and the sign-extended ones before the later groups are ORed in.
    result &= 0x7f;
    int shift = 7;
    byte b;
    do {
      b = data[pos++];
      // `b & 0x7f` strips the sign before the value is widened to long, so a negative byte cannot
      // fill the upper bits with ones.
      result |= (long) (b & 0x7f) << shift;
      shift += 7;
    } while (b < 0);
    ctx.longValue = result;
    return pos;
  }

  /**
   * Assembles 8 bytes in little-endian order, with data[pos] as the lowest byte. The caller must
   * guarantee that pos + 7 is inside the array, otherwise array access throws. Each `& 0xffL`
   * stops a negative byte from sign-extending over the higher bytes.
   */
  public static long readFixed64(int pos, byte[] data) {
    return (data[pos] & 0xffL)
            | ((data[pos + 1] & 0xffL) << 8)
            | ((data[pos + 2] & 0xffL) << 16)
            | ((data[pos + 3] & 0xffL) << 24)
            | ((data[pos + 4] & 0xffL) << 32)
            | ((data[pos + 5] & 0xffL) << 40)
            | ((data[pos + 6] & 0xffL) << 48)
            | ((data[pos + 7] & 0xffL) << 56);
  }

  /**
   * Little-endian 4-byte read. Example: bytes 01 02 03 04 give 0x04030201. Without the masks, a
   * byte 0xFF would turn into -1 and set all higher bits.
   */
  public static int readFixed32(int pos, byte[] data) {
    return (data[pos] & 0xff)
            | ((data[pos + 1] & 0xff) << 8)
            | ((data[pos + 2] & 0xff) << 16)
            | ((data[pos + 3] & 0xff) << 24);
  }

  /**
   * Reads a varint length, then decodes that many bytes with Utf8Charset.CHARSET into ctx.value.
   * It returns the position after the string bytes. A negative length throws. A zero length stores
   * the constant "" and builds no new String.
   */
  public static int readUtf8String(byte[] data, int pos, ParseState ctx) throws InvalidProtocolException {
    pos = readVarint32(data, pos, ctx);
    final int size = ctx.intValue;
    if (size < 0) {
      throw InvalidProtocolException.negativeSize();
    }
    if (size == 0) {
      ctx.value = "";
      return pos;
    }
    ctx.value = new String(data, pos, size, Utf8Charset.CHARSET);
    return pos + size;
  }

  /**
   * Has the same layout and length checks as readUtf8String, but the bytes are decoded by
   * StringDecoder.INSTANCE instead of the String constructor, so any rejection of malformed bytes
   * comes from that decoder.
   */
  public static int readValidatedString(byte[] data, int pos, ParseState ctx) throws InvalidProtocolException {
    pos = readVarint32(data, pos, ctx);
    final int size = ctx.intValue;
    if (size < 0) {
      throw InvalidProtocolException.negativeSize();
    }
    if (size == 0) {
      ctx.value = "";
      return pos;
    }
    ctx.value = StringDecoder.INSTANCE.decode(data, pos, size);
    return pos + size;
  }

  /**
   * Reads a length-prefixed byte field into ctx.value as a copy made by ByteStrings.copyFrom. A
   * negative length throws a negative-size error, and a length longer than the remaining array
   * throws a truncated-message error. A zero length shares ByteStrings.EMPTY.
   */
  public static int readBytesField(byte[] data, int pos, ParseState ctx) throws InvalidProtocolException {
    pos = readVarint32(data, pos, ctx);
    final int size = ctx.intValue;
    if (size < 0) {
      throw InvalidProtocolException.negativeSize();
    }
    // The bound is data.length, not a message end, so the check only guarantees that copyFrom
    // stays inside the array.
    if (size > data.length - pos) {
      throw InvalidProtocolException.truncatedMessage();
    }
    if (size == 0) {
      ctx.value = ByteStrings.EMPTY;
      return pos;
    }
    ctx.value = ByteStrings.copyFrom(data, pos, size);
    return pos + size;
  }

  /**
   * Composable text-field decoration. It derives a FieldState from focus and emptiness, then
   * builds child animations of one shared transition for label alpha, label scale, label shape and
   * label and border colour. It wraps the optional label, placeholder, icons and container into
   * remembered lambdas and hands everything to DescriptorKind.layoutTextField. Change detection
   * works on two int words: $dirty covers the first ten parameter slots and $dirty1 the next
   * eight. Each slot uses 3 bits, and its low bit marks "unchanged" (values 2, 16, 128 …) while
   * the next bit marks "changed" (4, 32, 256 …). When the composer allows a skip and every slot is
   * unchanged, the body does not run. A restart block holding all arguments is registered at the
   * end either way.
   */
  public static final void TextFieldLayout(CharSequence value,
          ComposableSlot innerTextField,
          SlotContent modifier,
          LabelContent label,
          ComposableSlot placeholder,
          ComposableSlot leadingIcon,
          ComposableSlot trailingIcon,
          boolean singleLine,
          boolean enabled,
          InputInteractions interactionSource,
          ContentPadding contentPadding,
          TextFieldShape colors,
          ComposableSlot container,
          UiComposer $composer,
          int $changed,
          int $changed1) {
    $composer.startRestartGroup(546805032);

    // The first slot is compared only when the caller has left its bits at zero. If the caller
    // already supplied them in $changed, they are kept as they are.
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = ($composer.changed(0) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 0x30) == 0) {
      $dirty |= $composer.changedInstance(value) ? 32 : 16;
    }
    if (($changed & 0x180) == 0) {
      $dirty |= $composer.changedInstance(innerTextField) ? 256 : 128;
    }
    if (($changed & 0xc00) == 0) {
      $dirty |= $composer.changed(modifier) ? 2048 : 1024;
    }
    if (($changed & 0x6000) == 0) {
      $dirty |= $composer.changedInstance(label) ? 16384 : 8192;
    }
    if (($changed & 0x30000) == 0) {
      $dirty |= $composer.changedInstance(placeholder) ? 131072 : 65536;
    }
    if (($changed & 0x180000) == 0) {
      $dirty |= $composer.changedInstance(leadingIcon) ? 1048576 : 524288;
    }
    if (($changed & 0xc00000) == 0) {
      $dirty |= $composer.changedInstance(trailingIcon) ? 8388608 : 4194304;
    }
    // These two slots, like the first slot of $dirty1, are filled by comparing a constant null, so
    // later parameters stay at their fixed three-bit positions that the masks below rely on.
    if (($changed & 0x6000000) == 0) {
      $dirty |= $composer.changedInstance(null) ? 67108864 : 33554432;
    }
    if (($changed & 0x30000000) == 0) {
      $dirty |= $composer.changedInstance(null) ? 536870912 : 268435456;
    }

    int $dirty1;
    if (($changed1 & 6) == 0) {
      $dirty1 = ($composer.changedInstance(null) ? 4 : 2) | $changed1;
    } else {
      $dirty1 = $changed1;
    }
    if (($changed1 & 0x30) == 0) {
      $dirty1 |= $composer.changed(singleLine) ? 32 : 16;
    }
    if (($changed1 & 0x180) == 0) {
      $dirty1 |= $composer.changed(enabled) ? 256 : 128;
    }
    if (($changed1 & 0xc00) == 0) {
      $dirty1 |= $composer.changed(false) ? 2048 : 1024;
    }
    if (($changed1 & 0x6000) == 0) {
      $dirty1 |= $composer.changed(interactionSource) ? 16384 : 8192;
    }
    if (($changed1 & 0x30000) == 0) {
      $dirty1 |= $composer.changed(contentPadding) ? 131072 : 65536;
    }
    if (($changed1 & 0x180000) == 0) {
      $dirty1 |= $composer.changed(colors) ? 1048576 : 524288;
    }
    if (($changed1 & 0xc00000) == 0) {
      $dirty1 |= $composer.changedInstance(container) ? 8388608 : 4194304;
    }

    // 0x12492493 keeps bit 0 and the low "unchanged" bit of each of the ten $dirty slots, and
    // 0x492493 does the same for the eight $dirty1 slots. The body runs unless every one of those
    // bits is set and bit 0 is clear, and even then only if shouldExecute agrees.
    if ($composer.shouldExecute($dirty & 1,
            ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x492493) != 4793490)) {
      // `$dirty1 >> 12 & 0xe` moves interactionSource's slot (bits 13–15) down to bits 1–3. The
      // callee therefore sees that parameter's change bits in its own first-slot position.
      boolean isFocused = (Boolean) InteractionStates.collectIsFocused(interactionSource,
              $composer,
              $dirty1 >> 12 & 0xe).getValue();
      FieldState unfocusedNotEmpty = FieldState.UnfocusedNotEmpty;
      FieldState unfocusedEmpty = FieldState.UnfocusedEmpty;
      FieldState focused = FieldState.Focused;
      // Focus has priority over content. Example: a focused field with text "abc" is Focused, and
      // an unfocused field with "" is UnfocusedEmpty.
      FieldState state = isFocused
              ? focused
              : value.length() == 0 ? unfocusedEmpty : unfocusedNotEmpty;
      // Disabled has priority over focus, so a disabled field that is focused still takes
      // disabledIndicatorColor.
      long indicatorColor;
      if (!enabled) {
        indicatorColor = colors.disabledIndicatorColor;
      } else if (isFocused) {
        indicatorColor = colors.focusedIndicatorColor;
      } else {
        indicatorColor = colors.unfocusedIndicatorColor;
      }
      TextFieldTheme themeToken = (TextFieldTheme) $composer.consume(ThemeLocals.TEXT_THEME);
      BrushColor focusedBrush = themeToken.inputStyle;
      BrushColor unfocusedBrush = themeToken.labelStyle;
      long inputColor = focusedBrush.getColor();
      long unspecified = ColorValue.UNSPECIFIED;
      // true when exactly one of the two styles carries an explicit color
      boolean singleColorSet;
      if (ColorMath.sameColor(inputColor, unspecified) && !ColorMath.sameColor(unfocusedBrush.getColor(), unspecified)
              || !ColorMath.sameColor(focusedBrush.getColor(), unspecified) && ColorMath.sameColor(unfocusedBrush.getColor(), unspecified)) {
        singleColorSet = true;
      } else {
        singleColorSet = false;
      }
      long labelColor = unfocusedBrush.getColor();
      // The substitution happens only when exactly one of the two theme styles has a colour and
      // the colour read here equals 16L. In every other case the style's own colour is kept.
      if (singleColorSet && labelColor == 16L) {
        labelColor = indicatorColor;
      }
      long focusedLabelColor = focusedBrush.getColor();
      if (singleColorSet && focusedLabelColor == 16L) {
        focusedLabelColor = indicatorColor;
      }
      boolean hasLabel = label != null;
      // A single transition drives all the child animations below, so they start and target the
      // same pair of FieldStates.
      FieldTransition transition = CommonUtils.updateTransition(
              state,
              "TextFieldInputState",
              $composer,
              48);
      AnimatedState labelAlpha = transition.transitionState;
      TargetHolder transitionTarget = transition.targetState;
      RecomposeSpec labelAlphaSpec = MotionSpecs.specFor(MotionKind.FastSpatial, $composer);
      ValueConverter floatConverter = Converters.FLOAT;

      // Start alpha comes from the transition's current state: ordinals 0 and 2 give 1, and
      // ordinal 1 gives 0 when there is a label and 1 when there is none. The target alpha further
      // down uses the same table on the target state.
      FieldState currentState = (FieldState) labelAlpha.getCurrentState();
      $composer.startReplaceGroup(-1436405362);
      int ordinal = currentState.ordinal();
      float lastAlpha = 0.0F;
      float startAlpha;
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          startAlpha = 1.0F;
        } else if (hasLabel) {
          startAlpha = 0.0F;
        } else {
          startAlpha = 1.0F;
        }
      } else {
        startAlpha = 1.0F;
      }
      $composer.endReplaceGroup(false);
      FieldState targetState = (FieldState) transitionTarget.getValue();
      $composer.startReplaceGroup(-1436405362);
      int targetOrdinal = targetState.ordinal();
      float endAlpha;
      if (targetOrdinal != 0) {
        if (targetOrdinal != 1) {
          if (targetOrdinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          endAlpha = 1.0F;
        } else if (hasLabel) {
          endAlpha = 0.0F;
        } else {
          endAlpha = 1.0F;
        }
      } else {
        endAlpha = 1.0F;
      }
      $composer.endReplaceGroup(false);
      transition.getSegment();
      $composer.startReplaceGroup(-709912974);
      $composer.endReplaceGroup(false);
      // The alpha animation runs from the value for the current state to the value for the target
      // state, with the FastSpatial motion spec.
      TransitionAnim labelAlphaAnim = CommonUtils.createChildAnimation(transition,
              startAlpha,
              endAlpha,
              labelAlphaSpec,
              floatConverter,
              $composer);

      MotionKind fastEffects = MotionKind.FastEffects;
      RecomposeSpec placeholderAlphaSpec = MotionSpecs.specFor(fastEffects, $composer);
      RecomposeSpec labelShapeSpec = MotionSpecs.specFor(MotionKind.SlowEffects, $composer);

      // The scale table differs from the alpha table. Ordinal 0 gives 1, ordinal 2 gives 0, and
      // ordinal 1 gives 0 with a label and 1 without.
      FieldState scaleState = (FieldState) labelAlpha.getCurrentState();
      $composer.startReplaceGroup(-1093194547);
      int scaleOrdinal = scaleState.ordinal();
      float labelScaleStartValue;
      if (scaleOrdinal != 0) {
        if (scaleOrdinal != 1) {
          if (scaleOrdinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          labelScaleStartValue = 0.0F;
        } else if (!hasLabel) {
          labelScaleStartValue = 1.0F;
        } else {
          labelScaleStartValue = 0.0F;
        }
      } else {
        labelScaleStartValue = 1.0F;
      }
      $composer.endReplaceGroup(false);
      FieldState scaleTarget = (FieldState) transitionTarget.getValue();
      $composer.startReplaceGroup(-1093194547);
      int scaleTargetOrdinal = scaleTarget.ordinal();
      float labelScaleEndValue;
      if (scaleTargetOrdinal != 0) {
        if (scaleTargetOrdinal != 1) {
          if (scaleTargetOrdinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          labelScaleEndValue = 0.0F;
        } else if (!hasLabel) {
          labelScaleEndValue = 1.0F;
        } else {
          labelScaleEndValue = 0.0F;
        }
      } else {
        labelScaleEndValue = 1.0F;
      }
      $composer.endReplaceGroup(false);
      TransitionSegment segment = transition.getSegment();
      $composer.startReplaceGroup(-984009111);
      // The FastEffects spec is used for the Focused→UnfocusedEmpty segment, and also for any
      // segment other than UnfocusedEmpty→Focused and UnfocusedNotEmpty→UnfocusedEmpty. Those two
      // segments get the SlowEffects spec.
      RecomposeSpec labelScaleSpec = segment.isTransitioning(focused, unfocusedEmpty)
              || !segment.isTransitioning(unfocusedEmpty, focused) && !segment.isTransitioning(unfocusedNotEmpty, unfocusedEmpty)
              ? placeholderAlphaSpec
              : labelShapeSpec;
      $composer.endReplaceGroup(false);
      TransitionAnim labelScaleAnim = CommonUtils.createChildAnimation(transition,
              labelScaleStartValue,
              labelScaleEndValue,
              labelScaleSpec,
              floatConverter,
              $composer);

      // The shape values follow the alpha table. lastAlpha starts at 0 and is set to 1 in every
      // case except ordinal 1 with a label, so that case keeps 0.
      FieldState shapeState = (FieldState) labelAlpha.getCurrentState();
      $composer.startReplaceGroup(-1258455321);
      int shapeOrdinal = shapeState.ordinal();
      float shapeStartValue;
      if (shapeOrdinal != 0) {
        if (shapeOrdinal != 1) {
          if (shapeOrdinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          shapeStartValue = 1.0F;
        } else if (hasLabel) {
          shapeStartValue = 0.0F;
        } else {
          shapeStartValue = 1.0F;
        }
      } else {
        shapeStartValue = 1.0F;
      }
      $composer.endReplaceGroup(false);
      FieldState shapeTarget = (FieldState) transitionTarget.getValue();
      $composer.startReplaceGroup(-1258455321);
      int shapeTargetOrdinal = shapeTarget.ordinal();
      if (shapeTargetOrdinal != 0) {
        if (shapeTargetOrdinal != 1) {
          if (shapeTargetOrdinal != 2) {
            Errors.noWhenBranchMatched();
            return;
          }
          lastAlpha = 1.0F;
        } else if (!hasLabel) {
          lastAlpha = 1.0F;
        }
      } else {
        lastAlpha = 1.0F;
      }
      $composer.endReplaceGroup(false);
      transition.getSegment();
      $composer.startReplaceGroup(2126293195);
      $composer.endReplaceGroup(false);
      // The shape animation always uses the FastEffects spec (placeholderAlphaSpec) and never the
      // per-segment choice made for scale.
      TransitionAnim labelShapeAnim = CommonUtils.createChildAnimation(transition,
              shapeStartValue,
              lastAlpha,
              placeholderAlphaSpec,
              floatConverter,
              $composer);

      RecomposeSpec borderSpec = MotionSpecs.specFor(fastEffects, $composer);
      FieldState colorTarget = (FieldState) transitionTarget.getValue();
      $composer.startReplaceGroup(-12973394);
      long targetLabelColor;
      // Only UnfocusedEmpty uses the unfocused style's colour. Every other state, including
      // ordinals that have no case of their own, uses the focused style's colour.
      switch (colorTarget) {
        case UnfocusedEmpty:
          targetLabelColor = labelColor;
          break;
        default:
          targetLabelColor = focusedLabelColor;
          break;
      }
      $composer.endReplaceGroup(false);
      // The converter depends on the colour space of the target colour. It is rebuilt when that
      // space changes or when nothing is remembered yet, and otherwise the stored one is reused.
      ColorSpaceRef labelColorSpace = ColorValue.colorSpaceOf(targetLabelColor);
      boolean labelSpaceChanged = $composer.changed(labelColorSpace);
      Object cachedLabelConverter = $composer.rememberedValue();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (labelSpaceChanged || cachedLabelConverter == empty) {
        ToVectorFunction toVector = ToVectorFunction.INSTANCE;
        ColorFromVector fromVector = new ColorFromVector(9, labelColorSpace);
        ValueConverter converter = new ValueConverter(toVector, fromVector);
        $composer.updateRememberedValue(converter);
        cachedLabelConverter = converter;
      }
      ValueConverter labelColorConverter = (ValueConverter) cachedLabelConverter;
      FieldState colorCurrent = (FieldState) labelAlpha.getCurrentState();
      $composer.startReplaceGroup(-12973394);
      long startLabelColor;
      switch (colorCurrent) {
        case UnfocusedEmpty:
          startLabelColor = labelColor;
          break;
        default:
          startLabelColor = focusedLabelColor;
          break;
      }
      $composer.endReplaceGroup(false);
      // The start colour uses the same mapping applied to the current state, so the animation goes
      // from the current state's label colour to the target's.
      ColorValue startColor = new ColorValue(startLabelColor);
      FieldState colorEndTarget = (FieldState) transitionTarget.getValue();
      $composer.startReplaceGroup(-12973394);
      // labelColor is reused here as the end value. For UnfocusedEmpty it keeps the unfocused
      // colour, and for any other target it is overwritten with the focused colour.
      switch (colorEndTarget) {
        case UnfocusedEmpty:
          break;
        default:
          labelColor = focusedLabelColor;
          break;
      }
      $composer.endReplaceGroup(false);
      ColorValue endColor = new ColorValue(labelColor);
      transition.getSegment();
      $composer.startReplaceGroup(1954111929);
      $composer.endReplaceGroup(false);
      TransitionAnim labelColorAnim = CommonUtils.createChildAnimation(transition,
              startColor,
              endColor,
              borderSpec,
              labelColorConverter,
              $composer);

      transitionTarget.getValue();
      $composer.startReplaceGroup(-464752477);
      $composer.endReplaceGroup(false);
      // The border animation gets its own cached converter, keyed on the colour space of the
      // indicator colour.
      ColorSpaceRef borderColorSpace = ColorValue.colorSpaceOf(indicatorColor);
      boolean borderSpaceChanged = $composer.changed(borderColorSpace);
      Object cachedBorderConverter = $composer.rememberedValue();
      if (borderSpaceChanged || cachedBorderConverter == empty) {
        ToVectorFunction toVector = ToVectorFunction.INSTANCE;
        ColorFromVector fromVector = new ColorFromVector(9, borderColorSpace);
        ValueConverter converter = new ValueConverter(toVector, fromVector);
        $composer.updateRememberedValue(converter);
        cachedBorderConverter = converter;
      }
      ValueConverter borderConverter = (ValueConverter) cachedBorderConverter;
      labelAlpha.getCurrentState();
      $composer.startReplaceGroup(-464752477);
      $composer.endReplaceGroup(false);
      // Start and end are both the indicator colour resolved from enabled and focus for this run.
      ColorValue borderStart = new ColorValue(indicatorColor);
      transitionTarget.getValue();
      $composer.startReplaceGroup(-464752477);
      $composer.endReplaceGroup(false);
      ColorValue borderEnd = new ColorValue(indicatorColor);
      transition.getSegment();
      $composer.startReplaceGroup(1190923886);
      $composer.endReplaceGroup(false);
      TransitionAnim borderColorAnim = CommonUtils.createChildAnimation(transition,
              borderStart,
              borderEnd,
              borderSpec,
              borderConverter,
              $composer);

      // The label size holder is created only once and then read from the same remembered slot on
      // later runs, so the label slot lambda always receives the same instance.
      Object localLabelSize = $composer.rememberedValue();
      if (localLabelSize == empty) {
        localLabelSize = new SizeHolder();
        $composer.updateRememberedValue(localLabelSize);
      }
      SizeHolder labelSize = (SizeHolder) localLabelSize;
      RestartableLambda labelSlot;
      BrushColor placeholderStyle;
      // With no label there is no label lambda. The placeholder style is the focused style in both
      // branches.
      if (label == null) {
        $composer.startReplaceGroup(-1891724857);
        $composer.endReplaceGroup(false);
        labelSlot = null;
        placeholderStyle = focusedBrush;
      } else {
        $composer.startReplaceGroup(-1891724856);
        placeholderStyle = focusedBrush;
        labelSlot = LambdaFactory.rememberLambda(-1076580032,
                new LabelSlot(focusedBrush,
                        unfocusedBrush,
                        labelAlphaAnim,
                        borderColorAnim,
                        singleColorSet,
                        labelColorAnim,
                        label,
                        labelSize),
                $composer);
        $composer.endReplaceGroup(false);
      }
      // Placeholder colour follows the same disabled, then focused, then unfocused priority as the
      // indicator colour.
      long placeholderColor = !enabled
              ? colors.disabledPlaceholderColor
              : isFocused ? colors.focusedPlaceholderColor : colors.unfocusedPlaceholderColor;

      // Built only once. It wraps labelScaleAnim with threshold argument 3 in a DerivedValue under
      // structural equality, and its Boolean gates the placeholder below.
      Object stateMachine = $composer.rememberedValue();
      if (stateMachine == empty) {
        EqualityPolicy satisfiedContext = EqualityPolicy.STRUCTURAL;
        AnimationThreshold contextLambda = new AnimationThreshold(labelScaleAnim, 3);
        DerivedValue stateMachineInstance = new DerivedValue(contextLambda, satisfiedContext);
        $composer.updateRememberedValue(stateMachineInstance);
        stateMachine = stateMachineInstance;
      }
      ValueState isActiveState = (ValueState) stateMachine;
      RestartableLambda placeholderSlot;
      // The placeholder is composed only when a placeholder exists, the text is empty and the
      // derived value is true. If any of these fails, the slot is null and the replace group stays
      // empty.
      if (placeholder != null && value.length() == 0 && (Boolean) isActiveState.getValue()) {
        $composer.startReplaceGroup(-1890614312);
        placeholderSlot = LambdaFactory.rememberLambda(1405547205,
                new PlaceholderSlot(labelScaleAnim,
                        placeholderColor,
                        placeholderStyle,
                        placeholder),
                $composer);
        $composer.endReplaceGroup(false);
      } else {
        $composer.startReplaceGroup(-1890217110);
        $composer.endReplaceGroup(false);
        placeholderSlot = null;
      }
      Object cachedShapeState = $composer.rememberedValue();
      if (cachedShapeState == empty) {
        EqualityPolicy satisfiedContext = EqualityPolicy.STRUCTURAL;
        // A second derived value of the same kind, over the shape animation with argument 4. It is
        // remembered once like the one above.
        AnimationThreshold contextLambda = new AnimationThreshold(labelShapeAnim, 4);
        DerivedValue stateMachineInstance = new DerivedValue(contextLambda, satisfiedContext);
        $composer.updateRememberedValue(stateMachineInstance);
        cachedShapeState = stateMachineInstance;
      }
      ValueState validationState = (ValueState) cachedShapeState;

      $composer.startReplaceGroup(-1889500886);
      $composer.endReplaceGroup(false);
      $composer.startReplaceGroup(-1888924534);
      $composer.endReplaceGroup(false);
      // Icon tints use the same disabled, then focused, then unfocused priority. The last IconSlot
      // argument (0 here, 1 for trailing) tells the two wrappers apart.
      long leadingIconTint = !enabled
              ? colors.disabledLeadingIconColor
              : isFocused ? colors.focusedLeadingIconColor : colors.unfocusedLeadingIconColor;
      RestartableLambda leadingIconSlot;
      if (leadingIcon == null) {
        $composer.startReplaceGroup(-1888749663);
        $composer.endReplaceGroup(false);
        leadingIconSlot = null;
      } else {
        $composer.startReplaceGroup(-1888749662);
        leadingIconSlot = LambdaFactory.rememberLambda(-1736293487,
                new IconSlot(leadingIconTint, leadingIcon, 0),
                $composer);
        $composer.endReplaceGroup(false);
      }

      long trailingIconTint = !enabled
              ? colors.disabledTrailingIconColor
              : isFocused ? colors.focusedTrailingIconColor : colors.unfocusedTrailingIconColor;
      RestartableLambda trailingIconSlot;
      if (trailingIcon == null) {
        $composer.startReplaceGroup(-1888469888);
        $composer.endReplaceGroup(false);
        trailingIconSlot = null;
      } else {
        $composer.startReplaceGroup(-1888469887);
        trailingIconSlot = LambdaFactory.rememberLambda(1334518521,
                new IconSlot(trailingIconTint, trailingIcon, 1),
                $composer);
        $composer.endReplaceGroup(false);
      }
      $composer.startReplaceGroup(-1888176380);
      $composer.endReplaceGroup(false);
      $composer.startReplaceGroup(-1887830698);
      RestartableLambda containerSlot = LambdaFactory.rememberLambda(-1729858187,
              new SlotWrapper(5, container),
              $composer);
      // The layout receives a bound reference to labelAlphaAnim's "value" property, wrapped in
      // ProgressProvider, and not the current float, so it reads the animation through that
      // reference.
      BoundPropertyReference progressReference = new BoundPropertyReference(0,
              5,
              ValueState.class,
              labelAlphaAnim,
              "value",
              "getValue()Ljava/lang/Object;");
      // The last two arguments repack change bits into the callee's slot positions. innerTextField
      // (bits 7–9) moves to 4–6, singleLine (dirty1 bits 4–6) to 25–27, modifier (bits 10–12) to
      // 28–30, and contentPadding (dirty1 bits 16–18) to 10–12 of the second word.
      DescriptorKind.layoutTextField(innerTextField,
              labelSlot,
              placeholderSlot,
              leadingIconSlot,
              trailingIconSlot,
              null,
              null,
              singleLine,
              modifier,
              new ProgressProvider(progressReference),
              containerSlot,
              null,
              contentPadding,
              $composer,
              ($dirty >> 3 & 0x70) | 6 | ($dirty1 << 21 & 0xe000000) | ($dirty << 18 & 0x70000000),
              ($dirty1 >> 6 & 0x1c00) | 0x30);
      $composer.endReplaceGroup(false);
    } else {
      $composer.skipToGroupEnd();
    }

    // The scope is null when nothing can restart this call. Otherwise the block captures the
    // original arguments and change words so that a later restart repeats this exact call.
    RestartScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new TextFieldLayoutRestart(
              value,
              innerTextField,
              modifier,
              label,
              placeholder,
              leadingIcon,
              trailingIcon,
              singleLine,
              enabled,
              interactionSource,
              contentPadding,
              colors,
              container,
              $changed,
              $changed1);
    }
  }

  /**
   * Provides a content colour and text style to `content`. There are three change slots, and
   * `$dirty & 0x3fe` passes all three to the callee with bit 0 cleared.
   */
  public static final void LabelText(long contentColor,
          BrushColor labelColor,
          ComposableSlot content,
          UiComposer $composer,
          int $changed) {
    $composer.startRestartGroup(396611577);

    int $dirty = ($composer.changed(contentColor) ? 4 : 2)
            | $changed
            | ($composer.changed(labelColor) ? 32 : 16);
    if (($changed & 0x180) == 0) {
      $dirty |= $composer.changedInstance(content) ? 256 : 128;
    }

    // 0x93 keeps bit 0 and the "unchanged" bits of the three slots. The body is skipped only when
    // all three report unchanged and bit 0 is clear.
    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
      TextStyleProviders.provideStyle(contentColor,
              labelColor,
              content,
              $composer,
              $dirty & 0x3fe);
    } else {
      $composer.skipToGroupEnd();
    }

    RestartScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new StyledSlotRestart(contentColor, labelColor, content, $changed, 1);
    }
  }

  /**
   * Sets ColorLocals.CONTENT_COLOR to `color` for `content`. The content slot's bits (0x70) are
   * forwarded to the provider together with a constant 8.
   */
  public static final void TintedIcon(long color,
          ComposableSlot content,
          UiComposer $composer,
          int $changed) {
    $composer.startRestartGroup(590397809);

    int $dirty = ($composer.changed(color) ? 4 : 2)
            | $changed
            | ($composer.changedInstance(content) ? 32 : 16);
    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
      LocalProviders.provide(ColorLocals.CONTENT_COLOR.withValue(new ColorValue(color)),
              content,
              $composer,
              ($dirty & 0x70) | 8);
    } else {
      $composer.skipToGroupEnd();
    }

    RestartScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new ColorSlotRestart(color, content, $changed, 2);
    }
  }

  /**
   * Composable panel with top bar, bottom bar, snackbar, FAB and inset-aware padding. When
   * defaults are not skipped, they are filled in from the theme and window insets, and the body is
   * drawn as a surface that hosts a PanelContent lambda. The restart block stores the resolved
   * values, not the raw arguments, so a restart reuses the defaults chosen here.
   */
  public static final void AnimatedPanel(PanelModifier modifier,
          ComposableSlot topBar,
          ComposableSlot bottomBar,
          ComposableSlot snackbar,
          ComposableSlot fab,
          int fabPosition,
          long containerColor,
          long contentColor,
          InsetsProvider contentWindowInsets,
          RestartableLambda content,
          UiComposer $composer,
          int $changed,
          int $changed1) {
    $composer.startRestartGroup(-1211482744);

    // Starts as 2 and keeps that value unless the skip-defaults branch copies the caller's
    // fabPosition.
    int resolvedFabPosition = 2;
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
    } else {
      $dirty = $changed;
    }

    // Bit 2 of $changed1 marks topBar as defaulted. Its slot is then forced to the "unchanged"
    // code 0x30 and the composer is not asked about it.
    int topBarDefault = $changed1 & 2;
    ComposableSlot resolvedTopBar;
    if (topBarDefault != 0) {
      $dirty |= 0x30;
      resolvedTopBar = topBar;
    } else if (($changed & 0x30) == 0) {
      resolvedTopBar = topBar;
      $dirty |= $composer.changedInstance(topBar) ? 32 : 16;
    } else {
      resolvedTopBar = topBar;
    }
    // Constant bits are ORed into the slots after topBar, so those slots never come from composer
    // comparisons. The skip test at the next step then depends on modifier, topBar and bit 0.
    int $dirtyAll = $dirty | 0x24b6d80;

    ComposableSlot resultTopBar;
    InsetsProvider resolvedInsets;
    ComposableSlot resultBottomBar;
    int resultFabPosition;
    ComposableSlot resultSnackbar;
    ComposableSlot resultFab;
    if ($composer.shouldExecute($dirtyAll & 1, (0x12492493 & $dirtyAll) != 306783378)) {
      $composer.startDefaults();
      ComposableSlot bottomBarValue;
      ComposableSlot snackbarValue;
      ComposableSlot fabValue;
      // Defaults are skipped only when bit 0 of $changed is set and the composer says they are
      // still valid. In that case every caller value, including fabPosition and insets, is kept.
      if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
        $composer.skipToGroupEnd();
        bottomBarValue = bottomBar;
        snackbarValue = snackbar;
        fabValue = fab;
        resolvedFabPosition = fabPosition;
        resolvedInsets = contentWindowInsets;
      } else {
        if (topBarDefault != 0) {
          resolvedTopBar = DefaultSlots.EMPTY_CONTENT;
        }
        // In this branch the bottom bar, snackbar and FAB become EMPTY_CONTENT regardless of what
        // was passed, the colours come from the theme surface and its content colour, and the
        // insets combine the current outer and inner insets.
        bottomBarValue = DefaultSlots.EMPTY_CONTENT;
        snackbarValue = DefaultSlots.EMPTY_CONTENT;
        fabValue = DefaultSlots.EMPTY_CONTENT;
        containerColor = ((ThemeColors) $composer.consume(ThemeColorLocals.COLORS)).surface;
        contentColor = ThemeColorLocals.contentColorFor(containerColor, $composer);
        InsetsValue outer = WindowInsetsHolders.current($composer).outerInsets;
        InsetsValue inner = WindowInsetsHolders.current($composer).innerInsets;
        resolvedInsets = new CombinedInsets(outer, inner);
      }
      $composer.endDefaults();

      // The padding object is rebuilt only when the resolved insets change. The updater is rebuilt
      // when either the padding object or the insets change, so the two stay consistent with each
      // other.
      boolean insetsChanged = $composer.changed(resolvedInsets);
      Object entranceShape = $composer.rememberedValue();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (insetsChanged || entranceShape == empty) {
        entranceShape = new InsetsPadding(resolvedInsets);
        $composer.updateRememberedValue(entranceShape);
      }
      InsetsPadding containerShape = (InsetsPadding) entranceShape;
      boolean inputsChanged = $composer.changed(containerShape) | $composer.changed(resolvedInsets);
      Object cachedUpdater = $composer.rememberedValue();
      if (inputsChanged || cachedUpdater == empty) {
        cachedUpdater = new InsetsUpdater(13, containerShape, resolvedInsets);
        $composer.updateRememberedValue(cachedUpdater);
      }

      resultFabPosition = resolvedFabPosition;
      resultTopBar = resolvedTopBar;
      resultSnackbar = snackbarValue;
      resultFab = fabValue;
      resultBottomBar = bottomBarValue;
      // The modifier gets the inset updater, and the panel content lambda receives the resolved
      // slots, the FAB position and the shared padding object.
      Surfaces.surface(ModifierUtils.withInsets(modifier, (SingleArgFunction) cachedUpdater),
              null,
              containerColor,
              contentColor,
              0.0f,
              0.0f,
              LambdaFactory.rememberLambda(848889571,
                      new PanelContent(resultFabPosition,
                              resultTopBar,
                              content,
                              resultSnackbar,
                              resultFab,
                              containerShape,
                              resultBottomBar),
                      $composer),
              $composer,
              12582912,
              114);
    } else {
      // When skipped, the caller's values are passed through to the restart block unchanged.
      $composer.skipToGroupEnd();
      resultBottomBar = bottomBar;
      resultFab = fab;
      resultFabPosition = fabPosition;
      resolvedInsets = contentWindowInsets;
      resultTopBar = resolvedTopBar;
      resultSnackbar = snackbar;
    }

    RestartScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new AnimatedPanelRestart(modifier,
              resultTopBar,
              resultBottomBar,
              resultSnackbar,
              resultFab,
              resultFabPosition,
              containerColor,
              contentColor,
              resolvedInsets,
              content,
              $changed,
              $changed1);
    }
  }

  /**
   * Lays out a scaffold through a subcompose layout. It wraps each slot in a remembered
   * RestartableLambda, shares one ScaffoldPaddingHolder between the measure policy and the
   * content, and keeps a remembered ScaffoldMeasurePolicy built from all of them.
   */
  public static final void SlotLayout(int fabPosition,
          ComposableSlot topBar,
          RestartableLambda content,
          ComposableSlot snackbar,
          ComposableSlot fab,
          InsetsProvider contentWindowInsets,
          ComposableSlot bottomBar,
          UiComposer $composer,
          int $changed) {
    $composer.startRestartGroup(-280287501);

    int $dirty = $changed
            | ($composer.changed(fabPosition) ? 4 : 2)
            | ($composer.changedInstance(topBar) ? 32 : 16)
            | ($composer.changedInstance(content) ? 256 : 128)
            | ($composer.changedInstance(snackbar) ? 2048 : 1024)
            | ($composer.changedInstance(fab) ? 16384 : 8192)
            | ($composer.changed(contentWindowInsets) ? 131072 : 65536)
            | ($composer.changedInstance(bottomBar) ? 1048576 : 524288);
    // 0x92493 keeps bit 0 and the "unchanged" bits of the seven parameter slots, so the body is
    // skipped only if all seven are unchanged.
    if ($composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
      // The padding holder is created on the first run and reused afterwards. The content lambda
      // and the measure policy get the same instance.
      Object o = $composer.rememberedValue();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (o == empty) {
        o = new ScaffoldPaddingHolder();
        $composer.updateRememberedValue(o);
      }
      ScaffoldPaddingHolder paddingHolder = (ScaffoldPaddingHolder) o;

      // A slot lambda is rebuilt only when that parameter's bits show the "changed" code. Example:
      // ($dirty & 0x70) == 32 means topBar changed, and 16 would mean unchanged.
      boolean invalid = ($dirty & 0x70) == 32;
      Object o1 = $composer.rememberedValue();
      if (invalid || o1 == empty) {
        SlotWrapper contentLambda = new SlotWrapper(4, topBar);
        o1 = new RestartableLambda(605195056, contentLambda, true);
        $composer.updateRememberedValue(o1);
      }
      ComposableSlot slot2 = (ComposableSlot) o1;

      invalid = ($dirty & 0x1c00) == 2048;
      Object o2 = $composer.rememberedValue();
      if (invalid || o2 == empty) {
        SlotWrapper contentLambda = new SlotWrapper(3, snackbar);
        o2 = new RestartableLambda(418899191, contentLambda, true);
        $composer.updateRememberedValue(o2);
      }
      ComposableSlot slot3 = (ComposableSlot) o2;

      invalid = (0xe000 & $dirty) == 16384;
      Object o3 = $composer.rememberedValue();
      if (invalid || o3 == empty) {
        SlotWrapper contentLambda = new SlotWrapper(2, fab);
        o3 = new RestartableLambda(338600263, contentLambda, true);
        $composer.updateRememberedValue(o3);
      }
      ComposableSlot slot4 = (ComposableSlot) o3;

      invalid = ($dirty & 0x380) == 256;
      Object o4 = $composer.rememberedValue();
      if (invalid || o4 == empty) {
        PaddedContentSlot contentLambda = new PaddedContentSlot(content, paddingHolder);
        o4 = new RestartableLambda(-1776388365, contentLambda, true);
        $composer.updateRememberedValue(o4);
      }
      ComposableSlot slot5 = (ComposableSlot) o4;

      invalid = ($dirty & 0x380000) == 1048576;
      Object o5 = $composer.rememberedValue();
      if (invalid || o5 == empty) {
        SlotWrapper contentLambda = new SlotWrapper(1, bottomBar);
        o5 = new RestartableLambda(-1731662488, contentLambda, true);
        $composer.updateRememberedValue(o5);
      }
      ComposableSlot slot6 = (ComposableSlot) o5;

      // A non-short-circuit `|` is used, so every $composer.changed call runs on each pass. With
      // `||`, the later comparisons would be skipped as soon as one earlier condition was true.
      invalid = ($dirty & 0x70000) == 131072
              | $composer.changed(slot2)
              | $composer.changed(slot3)
              | $composer.changed(slot4)
              | ($dirty & 0xe) == 4
              | $composer.changed(slot6)
              | $composer.changed(slot5);
      Object o6 = $composer.rememberedValue();
      if (invalid || o6 == empty) {
        ScaffoldMeasurePolicy scaffoldPolicy = new ScaffoldMeasurePolicy(contentWindowInsets,
                slot2,
                slot3,
                slot4,
                fabPosition,
                slot6,
                paddingHolder,
                slot5);
        $composer.updateRememberedValue(scaffoldPolicy);
        o6 = scaffoldPolicy;
      }
      // The remembered policy is passed as the layout content with a null modifier.
      ModifierUtils.subcomposeLayout(null,
              (ComposableSlot) o6,
              $composer,
              0,
              1);
    } else {
      $composer.skipToGroupEnd();
    }

    RestartScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new SlotLayoutRestart(fabPosition,
              topBar,
              content,
              snackbar,
              fab,
              contentWindowInsets,
              bottomBar,
              $changed);
    }
  }

  /**
   * Appends `count` question marks separated by commas. Example: count 3 gives "?,?,?", and a
   * count of 0 or less appends nothing.
   */
  public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
    for (int index = 0; index < count; index++) {
      stringBuilder.append("?");
      if (index < count - 1) {
        stringBuilder.append(",");
      }
    }
  }

  /**
   * Binary search over `table`, which holds sorted entries, each ending in byte 10 (newline). The
   * key is labels[firstLabel..] joined by '.' (46), and the return value is the exact matching
   * entry as text, or null. Example: table "a.a\na.b\nb\n" with labels ["a","b"] and firstLabel 0.
   * Middle 5 scans back to the newline at 3, so the entry is "a.b" at 4–7. Every byte matches,
   * with no bytes left on either side, so "a.b" is returned.
   */
  public static String findSegmentIndex(ByteSequence table, ByteSequence[] labels, int firstLabel) {
    int upperRange = table.size();
    int minRange = 0;

    while (minRange < upperRange) {
      int middle;
      // Walks back from the midpoint to the newline before it, or to -1 at the table start, so
      // that segmentStart lands on the first byte of an entry.
      for (middle = (minRange + upperRange) / 2; middle > -1 && table.getByte(middle) != 10; middle--) {}
      int segmentStart = middle + 1;
      int offset = 1;
      int segmentEnd;
      // Scans forward to the entry's newline. The table must end with a newline, because this loop
      // has no size bound.
      while (true) {
        segmentEnd = segmentStart + offset;
        if (table.getByte(segmentEnd) == 10) {
          break;
        }
        offset++;
      }
      int segmentLength = segmentEnd - segmentStart;
      int segmentIndex = firstLabel;
      // set when the next expected byte is the '.' between two labels
      boolean expectDot = false;
      int interpreterIndex = 0;
      int byteIndex = 0;

      int difference;
      // Compares the key with the entry one byte at a time. It stops on the first difference, at
      // the end of the entry, or when the last label is used up.
      while (true) {
        int expected;
        if (expectDot) {
          expected = 46;
          expectDot = false;
        } else {
          byte labelByte = labels[segmentIndex].getByte(interpreterIndex);
          expected = labelByte & 0xff;
        }
        byte tableByte = table.getByte(segmentStart + byteIndex);
        difference = expected - (tableByte & 0xff);
        if (difference != 0) {
          break;
        }
        byteIndex++;
        interpreterIndex++;
        if (byteIndex == segmentLength) {
          break;
        }
        if (labels[segmentIndex].size() != interpreterIndex) {
          continue;
        }
        if (segmentIndex == labels.length - 1) {
          break;
        }
        segmentIndex++;
        // Set to -1 because the dot comparison that follows also increments the index, so the next
        // label is then read from index 0.
        interpreterIndex = -1;
        expectDot = true;
      }

      // A negative difference means the key sorts before this entry, and the search continues to
      // the left through upperRange = middle. A positive difference moves minRange past this
      // entry's newline.
      if (difference >= 0) {
        if (difference > 0) {
          minRange = segmentEnd + 1;
          continue;
        }
        // An equal prefix is settled by length. The entry bytes not yet compared are weighed
        // against the key bytes left in the current label and all later ones.
        int currentLength = segmentLength - byteIndex;
        int interpreterBytesLeft = labels[segmentIndex].size() - interpreterIndex;
        segmentIndex++;
        int length = labels.length;
        for (; segmentIndex < length; segmentIndex++) {
          interpreterBytesLeft += labels[segmentIndex].size();
        }
        // If the key has more bytes left, it sorts after the entry and the search goes right.
        // Equal counts mean an exact match. Fewer bytes left falls through and the search goes
        // left.
        if (interpreterBytesLeft >= currentLength) {
          if (interpreterBytesLeft <= currentLength) {
            return table.substring(segmentStart, segmentLength + segmentStart).toText(TextCharsets.DEFAULT);
          }
          minRange = segmentEnd + 1;
          continue;
        }
      }

      upperRange = middle;
    }

    return null;
  }

  /**
   * Builds a descriptor for a non-class kind with the given name and type parameters. The element
   * count is taken from the ClassSerialState built for the name. Blank names and
   * StructureKinds.CLASS are passed to Errors.illegalArgument, each with its own message.
   */
  public static BuiltSerialDescriptor createSerialDescriptor(
          String serialName,
          DescriptorKind kind,
          SerialTypeArray[] typeParameters) {
    if (!StringChecks.isBlank(serialName)) {
      if (!kind.equals(StructureKinds.CLASS)) {
        ClassSerialState descriptorBuilder = new ClassSerialState(serialName);
        return new BuiltSerialDescriptor(serialName,
                kind,
                descriptorBuilder.elementNames.size(),
                ArrayUtils.toList(typeParameters),
                descriptorBuilder);
      } else Errors.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
    } else Errors.illegalArgument("Blank serial names are prohibited");
    // This line is reached only after one of the two illegalArgument calls.
    return null;
  }

  /**
   * Returns the discriminator of the first DiscriminatorAnnotation on the descriptor. If there is
   * none, it falls back to the codec's configured discriminatorKey.
   */
  public static final String findDiscriminatorName(JsonCodec codec, SerialTypeArray descriptor) {
    // Dereferences codec, so a null codec fails here with NullPointerException before the
    // annotations are read.
    codec.getClass();
    for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
      if (annotation instanceof DiscriminatorAnnotation) {
        return ((DiscriminatorAnnotation) annotation).discriminator();
      }
    }
    return codec.settings.discriminatorKey;
  }

  /**
   * Rejects blank names and the literal name ":memory:" through Errors.illegalArgument. Any other
   * name gives a new DatabaseBuilder.
   */
  public static final DatabaseBuilder buildDatabase(Context context, Class klass, String name) {
    if (!StringChecks.isBlank(name)) {
      if (!name.equals(":memory:")) {
        return new DatabaseBuilder(context, klass, name);
      } else {
        Errors.illegalArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
      }
    } else {
      Errors.illegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
    }
    return null;
  }

  public static final boolean isSameLong(long a, long b) {
    return a == b;
  }

  /**
   * Maps are equal when they are the same reference or when their entry sets are equal. A non-Map
   * obj, null included, gives false unless map is null too.
   */
  public static boolean mapEquals(Object obj, Map map) {
    if (map == obj) {
      return true;
    }
    if (obj instanceof Map) {
      Map m2 = (Map) obj;
      return map.entrySet().equals(m2.entrySet());
    }
    return false;
  }

  /**
   * Two-level cache. It first tries the caller's instance and then the static lastCreated. A hit
   * needs the same density object by reference, an equal resolved style, the same density float
   * and the same font resolver by reference. Font scale is not part of the comparison. On a miss,
   * a new instance is built, stored as lastCreated and returned.
   */
  public static CachedParams obtainCachedParams(
          CachedParams cached,
          TextStyleDensity density,
          BrushColor color,
          ScaleInfo metrics,
          FontResolver layoutDir
  ) {
    if (cached != null
            && density == cached.styleDensity
            && StyleResolver.resolveDefaults(color, density).equals(cached.resolvedStyle)
            && metrics.getDensity() == cached.densityValues.density
            && layoutDir == cached.fontResolver) {
      return cached;
    }
    // lastCreated is static, so all callers share it, and a miss on any call replaces it.
    CachedParams global = CachedParams.lastCreated;
    if (global != null
            && density == global.styleDensity
            && StyleResolver.resolveDefaults(color, density).equals(global.resolvedStyle)
            && metrics.getDensity() == global.densityValues.density
            && layoutDir == global.fontResolver) {
      return global;
    }
    BrushColor resolvedColor = StyleResolver.resolveDefaults(color, density);
    float densityValue = metrics.getDensity();
    float fontScale = metrics.getFontScale();
    DensityValues values = new DensityValues(densityValue, fontScale);
    return CachedParams.lastCreated = new CachedParams(density, resolvedColor, values, layoutDir);
  }

  /**
   * Returns the bounds of text[start, end). If a Spanned text has a metric-affecting span
   * transition inside the range, each run between transitions is measured with the paint as
   * modified by that run's spans. The widths are summed, top takes the minimum and bottom the
   * maximum. Example: runs with widths 30 and 20, tops -12 and -15 and bottoms 3 and 4 give (0,
   * -15, 50, 4).
   */
  public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
    Rect result;
    if (text instanceof Spanned) {
      Spanned spanned = (Spanned) text;
      // Searching from start - 1 returns end only when no span boundary falls within the range. In
      // that case the plain single-paint measurement below is used.
      if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
        Rect finalRect = new Rect();
        Rect tempRect = new Rect();
        TextPaint workingPaint = new TextPaint();
        int currentIndex = start;

        while (currentIndex < end) {
          int nextTransition = spanned.nextSpanTransition(currentIndex, end, MetricAffectingSpan.class);
          MetricAffectingSpan[] spans = spanned.getSpans(currentIndex, nextTransition, MetricAffectingSpan.class);

          // The working paint is reset from the original for every run, so the span changes of one
          // run do not carry into the next. Zero-length spans are ignored.
          workingPaint.set(paint);
          for (MetricAffectingSpan span : spans) {
            if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
              span.updateMeasureState(workingPaint);
            }
          }

          // The CharSequence overload of getTextBounds needs API 29. Older versions measure on the
          // String form, which loses the span objects but keeps the indices.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            workingPaint.getTextBounds(text, currentIndex, nextTransition, tempRect);
          } else {
            workingPaint.getTextBounds(text.toString(), currentIndex, nextTransition, tempRect);
          }

          // The result rectangle starts at all zeros, so left stays 0, top is never above 0 and
          // bottom never below 0.
          finalRect.right += tempRect.width();
          finalRect.top = Math.min(finalRect.top, tempRect.top);
          finalRect.bottom = Math.max(finalRect.bottom, tempRect.bottom);

          currentIndex = nextTransition;
        }

        return finalRect;
      }
    }

    result = new Rect();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      paint.getTextBounds(text, start, end, result);
    } else {
      paint.getTextBounds(text.toString(), start, end, result);
    }
    return result;
  }

  /**
   * Wraps the effect in a CallbackAdapter, passes applicableTo to TypeChecks.checkArity with 1,
   * and returns both inside an EffectHolder.
   */
  public static final EffectHolder rememberEffect(ComposableSlot composableEffect, SingleArgFunction applicableTo) {
    CallbackAdapter compositionCallback = new CallbackAdapter(11, composableEffect);
    TypeChecks.checkArity(1, applicableTo);
    return new EffectHolder(20,
            compositionCallback,
            applicableTo);
  }

  /**
   * Ends groups in the cursor until `index` lies strictly between cursor.current and cursor.end,
   * or until both are 0. Each group that is skipped and found to be a node moves the tracker up
   * one level before the group is ended.
   */
  public static final void advanceUntilVisible(GroupCursor cursor, NodeTracker tracker, int index) {
    while (true) {
      if (index > cursor.current && index < cursor.end || cursor.current == 0 && index == 0) {
        return;
      }

      cursor.skipGroup();
      if (cursor.isNode(cursor.current)) {
        tracker.moveUp();
      }

      cursor.endGroup();
    }
  }

  /**
   * Applies the controller's config to a WebView. It sets the core settings, cache mode, text zoom
   * and mixed-content mode, installs the clients and shared client state, sets the user agent and
   * cookie policy, registers a capture bridge once per WebView, and optionally enables passkeys.
   * Several config fields are dereferenced without null checks (minimumFontSize, for example), so
   * the config must provide them.
   */
  public static void configureWebView(AppWebView webView, BrowserController controller, String pageUrl) {
    // Dereferences pageUrl, so a null URL fails at once with NullPointerException.
    pageUrl.getClass();
    WebSettingsConfig webConfig = controller.getConfig().webSettings;
    Boolean disableOverscroll = controller.getConfig().disableOverscroll;
    Boolean yes = Boolean.TRUE;
    boolean overscrollDisabled = CommonUtils.areEqual(disableOverscroll, yes);
    int mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
    if (overscrollDisabled) {
      webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowContentAccess(true);
    // File access stays enabled unless webSettings exists and allowFileAccess is exactly FALSE. A
    // missing block or a null value both keep it on.
    settings.setAllowFileAccess(!(webConfig != null ? CommonUtils.areEqual(webConfig.allowFileAccess, Boolean.FALSE) : false));
    Integer minimumFontSize = controller.getConfig().minimumFontSize;
    if (minimumFontSize.intValue() > 0) {
      Integer fontSize = controller.getConfig().minimumFontSize;
      settings.setMinimumFontSize(fontSize != null ? fontSize.intValue() : 0);
    }
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // When clearCache is TRUE, cache, history and form data are wiped and network-only loading is
    // set. Any other value, including null, uses the default cache mode.
    if (CommonUtils.areEqual(controller.getConfig().clearCache, yes)) {
      webView.clearCache(true);
      webView.clearHistory();
      webView.clearFormData();
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    } else {
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      WebViewCompatHelper.applyOreoSettings(webView);
    }
    if (CommonUtils.areEqual(controller.getConfig().lockTextZoom, yes)) {
      settings.setTextZoom(100);
    }
    // The mode string is trimmed and upper-cased with Locale.ROOT before matching. Example: "
    // always_allow " becomes ALWAYS_ALLOW. COMPATIBILITY_MODE keeps the initial compatibility
    // value, and any other text or a missing value leads to NEVER_ALLOW.
    String mixedContent;
    if (webConfig != null) {
      mixedContent = webConfig.mixedContentMode;
    } else {
      mixedContent = null;
    }
    String trimmed;
    String normalized;
    if (mixedContent != null && (trimmed = StringChecks.trim(mixedContent).toString()) != null) {
      normalized = trimmed.toUpperCase(Locale.ROOT);
    } else {
      normalized = null;
    }
    if (CommonUtils.areEqual(normalized, "ALWAYS_ALLOW")) {
      mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
    } else if (!CommonUtils.areEqual(normalized, "COMPATIBILITY_MODE")) {
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
    }
    settings.setMixedContentMode(mixedContentMode);
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setMediaPlaybackRequiresUserGesture(false);
    settings.setUseWideViewPort(true);
    // Overview mode is on unless webSettings exists and loadWithOverviewMode is exactly FALSE.
    if (webConfig != null ? !CommonUtils.areEqual(webConfig.loadWithOverviewMode, Boolean.FALSE) : true) {
      settings.setLoadWithOverviewMode(true);
    }
    if (CommonUtils.areEqual(controller.getConfig().enableZoom, yes)) {
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
    }
    // The same WebClientState is shared by the WebView client, the chrome client and the
    // controller, so all three see one state object.
    WebClientState clientState = new WebClientState();
    webView.setWebViewClient(new AppWebViewClient(controller, clientState));
    ServiceWorkerController.getInstance().setServiceWorkerClient(new AppServiceWorkerClient(controller));
    webView.setWebChromeClient(new AppChromeClient(controller, clientState));
    controller.clientState = clientState;
    UserAgentConfig userAgent = controller.getConfig().userAgent;
    // The labelled block ends at the first applicable rule. CUSTOM (case-insensitive) replaces the
    // user agent, and APPEND adds a space and the value. Any other mode with both mode and value
    // set leaves the default as it is. If mode or value is missing, the fixed suffix is appended
    // instead.
    userAgentSetup:
    {
      if ((userAgent != null ? userAgent.mode : null) != null) {
        UserAgentConfig valueConfig = controller.getConfig().userAgent;
        if ((valueConfig != null ? valueConfig.value : null) != null) {
          UserAgentConfig customConfig = controller.getConfig().userAgent;
          if (StringCompare.equalsIgnoreCase(customConfig != null ? customConfig.mode : null, "CUSTOM", true)) {
            UserAgentConfig customValue = controller.getConfig().userAgent;
            settings.setUserAgentString(customValue != null ? customValue.value : null);
            break userAgentSetup;
          }
          UserAgentConfig appendConfig = controller.getConfig().userAgent;
          if (StringCompare.equalsIgnoreCase(appendConfig != null ? appendConfig.mode : null, "APPEND", true)) {
            String userAgentString = settings.getUserAgentString();
            UserAgentConfig appendValue = controller.getConfig().userAgent;
            settings.setUserAgentString(userAgentString + " " + (appendValue != null ? appendValue.value : null));
          }
          break userAgentSetup;
        }
      }
      settings.setUserAgentString(settings.getUserAgentString() + " w2n/Android");
    }
    // Cookies are accepted by default. A non-null acceptCookies overrides that, and only TRUE
    // keeps them on. Third-party cookies are enabled for this WebView in every case.
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    AppConfig cookieConfig = controller.getConfig();
    if ((cookieConfig != null ? cookieConfig.acceptCookies : null) != null) {
      AppConfig acceptConfig = controller.getConfig();
      cookieManager.setAcceptCookie(acceptConfig != null ? CommonUtils.areEqual(acceptConfig.acceptCookies, yes) : false);
    }
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    Boolean multipleWindows = controller.getConfig().supportMultipleWindows;
    // Multiple windows are supported unless the config sets supportMultipleWindows explicitly.
    settings.setSupportMultipleWindows(multipleWindows != null ? multipleWindows.booleanValue() : true);
    Boolean sameWindow = controller.getConfig().supportMultipleWindows;
    UserAgentConfig modeConfig = controller.getConfig().userAgent;
    String agentMode = modeConfig != null ? modeConfig.mode : null;
    UserAgentConfig logValueConfig = controller.getConfig().userAgent;
    String agentValue = logValueConfig != null ? logValueConfig.value : null;
    Log.e("RazorPayTestLog", "open link in same " + sameWindow + ",\n type=  " + agentMode + ", value =" + agentValue);
    webView.setOnScrollChangeListener(new ScrollListener(controller, 1));
    CaptureSettings captureSettings = (CaptureSettings) controller.captureSettings.getValue();
    ControllerCallback callback = new ControllerCallback(controller, 13);
    // The registry is weakly keyed by WebView, so the bridge is set up once per WebView instance.
    // A second call with the same view skips this whole block.
    WeakHashMap webViewIds = WebRtcCaptureRegistry.WEBVIEW_IDS;
    if (!webViewIds.containsKey(webView)) {
      Context applicationContext = webView.getContext().getApplicationContext();
      WebRtcCaptureRegistry.appContext = applicationContext;
      // A random id links the JavaScript interface, the callback and the capture settings in the
      // static registries. The same id is added to INJECTED_IDS only when document-start injection
      // succeeds.
      String bridgeId = UUID.randomUUID().toString();
      WebRtcCaptureRegistry.CALLBACKS.put(bridgeId, callback);
      WebRtcRegistry.configs.put(bridgeId, captureSettings);
      webViewIds.put(webView, bridgeId);
      webView.addJavascriptInterface(new WebRtcCaptureBridge(bridgeId), "W2NWebRtcCapture");
      applicationContext.getClass();
      String script = WebRtcCaptureRegistry.captureScript;
      // The asset script is read once and cached in a static. If reading fails, the error is
      // logged, the cache stays null, no script is injected, and the next new WebView tries
      // loading again.
      if (script == null) {
        try {
          InputStream stream = applicationContext.getAssets().open("w2n_webrtc_capture.js");
          Charset charset = TextCharsets.DEFAULT;
          InputStreamReader streamReader = new InputStreamReader(stream, charset);
          BufferedReader reader = new BufferedReader(streamReader, 8192);
          try {
            script = IoUtils.readText(reader);
          } catch (Throwable readError) {
            CommonUtils.closeFinally(reader, readError);
            throw readError;
          }
          reader.close();
          WebRtcCaptureRegistry.captureScript = script;
        } catch (Exception e) {
          Log.e("W2NWebRtc", "Unable to load w2n_webrtc_capture.js", e);
          script = null;
        }
      }
      // Injection at document start needs both a loaded script and WebView support for
      // DOCUMENT_START_SCRIPT. If injection throws, only the log entry is made.
      if (script != null && WebFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
        try {
          WebViewScripts.addDocumentStartScript(webView, script, CollectionUtils.setOf("*"));
          WebRtcCaptureRegistry.INJECTED_IDS.add(bridgeId);
        } catch (Exception e) {
          Log.e("W2NWebRtc", "Document-start injection failed; falling back to onPageFinished", e);
        }
      }
    }
    // Passkeys are handled only when the config sets enabled to TRUE. If the feature check fails,
    // the controller's passkeysEnabled flag is cleared.
    PasskeyConfig passkeys = controller.getConfig().passkeys;
    if (passkeys != null ? CommonUtils.areEqual(passkeys.enabled, Boolean.TRUE) : false) {
      if (WebFeatures.isSupported("WEB_AUTHENTICATION")) {
        WebSettings passkeySettings = webView.getSettings();
        // When the support-library check passes but the WebView itself lacks support,
        // unsupportedOperation is called and the method returns before enabling anything.
        if (!WebFeatures.WEB_AUTHENTICATION.isSupportedByWebView()) {
          Exceptions.unsupportedOperation("This method is not supported by the current version of the framework and the current WebView APK");
          return;
        }
        WebSettingsAdapter adapter;
        try {
          Class<WebSettingsBoundaryInterface> boundaryClass = WebSettingsBoundaryInterface.class;
          LazyHolder provider = WebViewGlue.PROVIDER;
          adapter = new WebSettingsAdapter(28,
                  (WebSettingsBoundaryInterface) BoundaryUtils.castTo(boundaryClass,
                          ((WebkitToCompatConverterBoundaryInterface) provider.instance).convertSettings(passkeySettings)));
        } catch (ClassCastException e) {
          // The conversion failure is tolerated only on API 30 with the platform's
          // WebSettingsWrapper class. In that case the error is logged and a no-op adapter is
          // used, so enableWebAuthentication does nothing. Every other ClassCastException is
          // rethrown.
          if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R
                  || !"android.webkit.WebSettingsWrapper".equals(passkeySettings.getClass().getCanonicalName())) {
            throw e;
          }
          Log.e("WebSettingsCompat",
                  "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                  e);
          adapter = new NoOpWebSettingsAdapter(28, null);
        }
        adapter.enableWebAuthentication();
        Log.d("WebViewSetup", "Passkey/WebAuthn support enabled");
      } else {
        Log.w("WebViewSetup", "Passkey/WebAuthn not supported by this WebView version");
        controller.passkeysEnabled = false;
      }
    }
  }

  /**
   * Copies the request into a builder, sets its headerPair from the first and second values of the
   * request's HeaderSet, and builds a new RequestSpec.
   */
  public static final RequestSpec withDefaultHeaders(RequestSpec request) {
    RequestSpecBuilder builder = request.newBuilder();
    HeaderSet headers = request.headers;
    builder.headerPair = new ValuePair(headers.first(), headers.second());
    return builder.build();
  }

  /**
   * Delegates directly to readFixed32 with the same arguments.
   */
  public static int readFixed32Unused(int pos, byte[] data) {
    return readFixed32(pos, data);
  }

  /**
   * The varint counterpart of parseRepeatedMessageField. It reads consecutive varints that share
   * the tag `field` into the int collector and returns the position of the first tag that differs.
   * The cast requires `list` to be an IntListCollector.
   */
  public static int parseRepeatedVarint(int field,
                                        byte[] data,
                                        int pos,
                                        int end,
                                        ListCollector list,
                                        ParseState ctx) {
    IntListCollector collector = (IntListCollector) list;

    pos = readVarint32(data, pos, ctx);
    collector.addInt(ctx.intValue);

    while (pos < end) {
      int saved = readVarint32(data, pos, ctx);
      if (field != ctx.intValue) {
        break;
      }
      pos = readVarint32(data, saved, ctx);
      collector.addInt(ctx.intValue);
    }

    return pos;
  }

  /**
   * Stores a field that has no known handler into `unknownFields` according to the wire type in
   * the low 3 bits of the tag, and returns the position after the field. Field number 0 is
   * rejected.
   */
  public static int parseUnknownField(
          int tag,
          byte[] data,
          int pos,
          int end,
          UnknownFieldStore unknownFields,
          ParseState ctx)
          throws InvalidProtocolException {
    // `tag >>> 3` is the field number. Example: tag 0x08 is field 1 with wire type 0, and tag 0x05
    // is field 0, which is rejected.
    if (tag >>> 3 == 0) {
      throw new InvalidProtocolException(
              "Protocol message contained an invalid tag (zero).");
    }

    // Type 0 is a varint, 1 is 8 fixed bytes, 2 is length-delimited, 3 starts a group and 5 is 4
    // fixed bytes. Types 4, 6 and 7 reach the default case and the exception at the end of the
    // method.
    switch (tag & 0x7) {
      case 0:
        pos = readVarint64(data, pos, ctx);
        unknownFields.storeField(tag, ctx.longValue);
        return pos;

      case 5:
        int intValue = readFixed32(pos, data);
        unknownFields.storeField(tag, intValue);
        return pos + 4;

      case 1:
        long longValue = readFixed64(pos, data);
        unknownFields.storeField(tag, longValue);
        return pos + 8;

      // Uses the same length rules as readBytesField: a negative length throws, a length past the
      // array end throws, and a zero length stores the shared ByteStrings.EMPTY.
      case 2:
        pos = readVarint32(data, pos, ctx);
        int size = ctx.intValue;
        if (size < 0) {
          throw InvalidProtocolException.negativeSize();
        }
        if (size > data.length - pos) {
          throw InvalidProtocolException.truncatedMessage();
        }
        if (size == 0) {
          unknownFields.storeField(tag, ByteStrings.EMPTY);
        } else {
          unknownFields.storeField(tag,
                          ByteStrings.copyFrom(data, pos, size));
        }

        return pos + size;

      case 3:
        UnknownFieldStore childSet = UnknownFieldStore.newInstance();
        // The closing tag keeps the field number and uses wire type 4. Example: a group opened
        // with tag 0x0B (field 1, type 3) must end with 0x0C.
        int endGroupTag = ((tag & ~0x7) | 4);
        int fieldTag = 0;

        // Nested fields are parsed recursively into a child store until the matching end tag is
        // seen, so groups inside groups are handled by the same method.
        while (pos < end) {
          pos = readVarint32(data, pos, ctx);
          fieldTag = ctx.intValue;
          if (fieldTag == endGroupTag) {
            break;
          }

          pos = parseUnknownField(fieldTag, data, pos, end, childSet, ctx);
        }

        // fieldTag starts at 0, so input that runs out before any end tag, including an empty
        // range, fails here.
        if (pos > end || fieldTag != endGroupTag) {
          throw new InvalidProtocolException("Failed to parse the message.");
        }

        unknownFields.storeField(tag, childSet);
        return pos;

      default:
        break;
    }

    // Types with no case of their own end here with the same message as the zero-field check.
    throw new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
  }

  /**
   * Completes a varint whose first byte, `tag`, had its continuation bit set. It returns the low
   * 32 bits in ctx.intValue and also consumes any further bytes. Example: bytes 0x96 0x01 give
   * 0x16 | (1 << 7) = 150.
   */
  public static int readVarintTail(int tag, byte[] data, int pos, ParseState ctx) {

    // Keeps the first byte's 7 payload bits and drops its sign and continuation bit.
    int result = tag & 0x7f;

    tag = data[pos++];
    if (tag >= 0) {
      ctx.intValue = result | (tag << 7);
      return pos;
    }
    result |= (tag & 0x7f) << 7;

    tag = data[pos++];
    if (tag >= 0) {
      ctx.intValue = result | (tag << 14);
      return pos;
    }
    result |= (tag & 0x7f) << 14;

    tag = data[pos++];
    if (tag >= 0) {
      ctx.intValue = result | (tag << 21);
      return pos;
    }
    result |= (tag & 0x7f) << 21;

    tag = data[pos++];
    if (tag >= 0) {
      ctx.intValue = result | (tag << 28);
      return pos;
    }
    // The fifth group is shifted by 28, and bits past 31 fall off, so only the low 4 bits of this
    // byte count. Example: the 10-byte encoding of -1 sets bits 0–31 here and then skips five more
    // bytes, so the result is -1.
    result |= (tag & 0x7f) << 28;

    // skip the remaining continuation bytes of an over-long varint
    while (data[pos++] < 0) {
    }
    // Continuation bytes after the fifth are consumed and then ignored. The returned position is
    // after the last byte of the varint.
    ctx.intValue = result;
    return pos;
  }

  /**
   * Finds the segment that holds the global index and asks that segment's type function for the
   * local offset. Example: a segment starting at 10 with index 13 calls the function with 3.
   */
  public Object getContentType(int index) {
    SegmentEntry entry = getIntervals().get(index);
    int localIndex = index - entry.startIndex;
    return entry.value.getType().invoke(localIndex);
  }

  /**
   * Uses the segment's key function with the local offset. If there is no key function or it
   * returns null, the key falls back to an IndexKey built from the global index, so every position
   * still gets a key.
   */
  public Object getKey(int index) {
    SegmentEntry entry = getIntervals().get(index);
    int localIndex = index - entry.startIndex;
    SingleArgFunction key = entry.value.getKey();
    if (key != null) {
      Object o = key.invoke(localIndex);
      if (o != null) {
        return o;
      }
    }
    return new IndexKey(index);
  }

  /**
   * Subclasses define what invalidate does; nothing in this class calls it.
   */
  public abstract void invalidate();

  /**
   * Both getContentType and getKey depend on this list. Its get(index) must return the segment
   * that contains the global index.
   */
  public abstract SegmentList getIntervals();
}
