/*
 * A singleton that routes batches of push messages to registered PushTarget instances by matching
 * a route id, resolved from each message token, against each target's ids. Targets register
 * through addTarget, which rejects closed targets and any target whose ids overlap those of an
 * existing one. An optional fallback target receives messages that no registered target claims.
 * start must run before subscribe, because subscribe attaches its listener to
 * PushManager.dispatcher only while enabled is true. Each delivery is preceded by validation and
 * by a push_receive_message analytics event built in reportReceived.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;

import evlenia.RouteResolver.Route;

public class PushDispatcher {

    /**
     * This is the factory that getInstance asks for the instance; because the constructor is
     * private, it is the only creation path in this class.
     */
    public static final LazyValue3<PushDispatcher> factory = new LazyValue3<PushDispatcher>() {
        @Override
        public PushDispatcher create() {
            return new PushDispatcher();
        }
    };

    /**
     * addTarget keeps the id sets of these targets disjoint, so at most one target can match a
     * given route id.
     */
    public HashSet<PushTarget> targets = new HashSet<>();

    /**
     * Declared volatile so that a start call on one thread is seen by a later subscribe on another
     * thread.
     */
    public volatile boolean enabled = false;

    public PushTarget fallbackTarget;

    /**
     * The tracker state most recently read by dispatchMessages, compared against each message's
     * attempts value.
     */
    public int currentState;

    private PushDispatcher() {
    }

    public static PushDispatcher getInstance() {
        return factory.get();
    }

    public void dispatchMessages(List<MessageEntity> messages) {
        messages.size();

        for (int i = 0; i < messages.size(); i++) {
            MessageEntity message = messages.get(i);
            // Processing stops at the first message whose attempts value differs from the tracker
            // state, so every later message in the batch is skipped as well.
            currentState = Tracker.getInstance().getState();
            if (currentState != message.attempts) {
                return;
            }
            // When there are no targets and no fallback, the rest of the batch is dropped.
            if (targets.size() > 0 || fallbackTarget != null) {
                boolean delivered = false;
                int routeId = 0;
                PushTarget target = null;
                Route route = RouteResolver.resolve(message.token);
                // Finds the first target listing the resolved route id: the inner break leaves the
                // id loop, and the null check leaves the target loop. Example: with targets
                // holding {1,2} and {7}, a route id of 7 selects the second target with routeId 7.
                for (PushTarget pushTarget : targets) {
                    for (int id : pushTarget.getIds()) {
                        if (id == route.getId()) {
                            target = pushTarget;
                            routeId = id;
                            break;
                        }
                    }
                    if (target != null) {
                        break;
                    }
                }
                Route route1 = RouteResolver.resolve(message.token);
                if (target != null) {
                    MessageValidator.validate(AppEnvironment.getContext(), message);
                    reportReceived(message, route);
                    target.deliver(message, route1, AppEnvironment.getContext(), routeId);
                    delivered = true;
                }
                // The fallback is used only when no target matched, and it receives the resolved
                // route id because there is no matched id to pass.
                if (!delivered && fallbackTarget != null) {
                    MessageValidator.validate(AppEnvironment.getContext(), message);
                    reportReceived(message, route);
                    fallbackTarget.deliver(message, route1, AppEnvironment.getContext(), route.getId());
                }
            } else {
                return;
            }
        }
    }

    public void setFallbackTarget(PushTarget fallbackTarget) {
        // Only the first non-null, open target is kept; later calls are ignored while a fallback
        // is already set.
        if (fallbackTarget != null && !fallbackTarget.isClosed() && this.fallbackTarget == null) {
            this.fallbackTarget = fallbackTarget;
        }
    }

    public void subscribe() {
        // Does nothing until start has set enabled.
        if (!enabled) {
            return;
        }
        PushManager.dispatcher.addListener(new MessageListener() {
            @Override
            public void onMessages(List<MessageEntity> messages) {
                dispatchMessages(messages);
            }
        });
    }


    public void addTarget(PushTarget pushTarget) {
        if (pushTarget == null) return;
        if (pushTarget.isClosed()) return;



        // Example: if a registered target holds {1,2}, a new target holding {2,5} is rejected
        // because both hold id 2.
        final int[] identifiers = pushTarget.getIds();

        // A target is not added if it shares any id with an already registered target.
        if (targets.size() != 0) {
            for (PushTarget target : targets) {
                for (int id : target.getIds()) {
                    for (int id1 : identifiers) {
                        if (id == id1) {
                            return;
                        }
                    }
                }
            }
        }
        targets.add(pushTarget);
    }

    public void start(final Context context) {
        enabled = true;
    }

    public final void reportReceived(@Nullable MessageEntity message, @Nullable Route route) {
        // No event is logged for a null message or for a message with an empty token.
        if (message == null || TextUtils.isEmpty(message.token)) return;

        final Bundle bundle = new Bundle();
        bundle.putString(EventKeys.KEY_SOURCE, "_push");
        bundle.putString(EventKeys.KEY_ACTION, "push_receive_message");

        bundle.putString(EventKeys.KEY_AD_UNIT_ID, message.adUnitId);
        if (route != null) {
            // Route id and name are added only when a route is given; the label is always added,
            // converted to text.
            bundle.putString(EventKeys.KEY_ROUTE_ID, "" + route.getId());
            bundle.putString(EventKeys.KEY_ROUTE_NAME, route.getName());
        }
        bundle.putString(EventKeys.KEY_LABEL, String.valueOf(message.label));

        Tracker.getLogger().logEvent(EventKeys.EVENT_NAME, bundle);
    }

    public interface MessageListener {

        void onMessages(List<MessageEntity> messages);

    }

}
