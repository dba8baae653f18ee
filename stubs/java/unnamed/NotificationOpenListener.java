// Stand-in for the push SDK's notification click listener.
package unnamed;

public interface NotificationOpenListener {
    void onClick(NotificationClickEvent result);
}
