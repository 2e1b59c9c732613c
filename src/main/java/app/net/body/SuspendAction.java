/*
 * Single-method contract for a suspendable action that runs on a receiver with an argument.
 */
package app.net.body;

import app.arguments.ActionArgument;
import app.receivers.ActionReceiver;

public interface SuspendAction {
    Object run(ActionReceiver receiver, ActionArgument argument, wn.c_2 continuation);
}
