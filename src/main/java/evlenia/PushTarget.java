package evlenia;

import android.content.Context;

/** A receiver of pushed messages (PushDispatcher.addTarget): takes the messages whose route id is one of its ids. */
public interface PushTarget {
    int[] getIds();

    boolean isClosed();

    void deliver(MessageEntity message, RouteResolver.Route route, Context context, int routeId);
}
