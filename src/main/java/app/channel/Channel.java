/*
 * Joins a job scope and a sender into a single channel type.
 */
package app.channel;

import jobs.Scope;

public interface Channel extends Scope, Sender {
}
