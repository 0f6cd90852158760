package host;

/**
 * The screen a simple API request is made for (request.BaseRequest.host).
 */
public interface RequestHost {
}
