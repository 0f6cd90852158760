package push;

/**
 * A message delivered by a push provider.
 */
public class PushMessage {
}
