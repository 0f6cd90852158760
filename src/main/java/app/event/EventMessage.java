package app.event;

/**
 * A message handed to a page's handleEvent.
 */
public class EventMessage {
}
