/*
 * Empty interface with no methods, so implementers provide nothing.
 */
package app.core.actions;

public interface UntrackedActivity {}
