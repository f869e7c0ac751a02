/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.member.billing;

public interface BillingMarker {
}
