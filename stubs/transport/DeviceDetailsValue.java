// Stand-in for the datatransport CCT log-request value class: Android client info (package-private in
// transport-backend-cct, which is not a dependency) under the project's name.
package transport;

public final class DeviceDetailsValue extends DeviceDetails {
}
