// Stand-in for the datatransport CCT log-request value class: request (package-private in
// transport-backend-cct, which is not a dependency) under the project's name.
package transport;

public final class RequestValue extends Request {
}
