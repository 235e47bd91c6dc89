// Stand-in for the datatransport CCT log-request value: Android client info (package-private in
// transport-backend-cct, which is not a dependency) under the project's name; it holds no
// fields of its own.
package transport;

public abstract class DeviceDetails {
}
