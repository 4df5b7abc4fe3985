/*
 * Checked exception carrying FailureDetails, built either from a ServiceError cause or from a
 * plain message.
 */
package unnamed;

public final class ServiceException extends Exception {
    public final FailureDetails details;

    public ServiceException(ServiceError cause, FailureDetails details) {

        super(cause);
        this.details = details;
    }

    public ServiceException(String message, FailureDetails details) {

        super(message);
        this.details = details;
    }
}
