// Stand-in for the stark framework's result callback of its content API.
package callback;

/**
 * Receives one API answer: success flag, the server's message and the parsed data.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
