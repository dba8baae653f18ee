/*
 * Declares no methods; it serves only as a type other classes implement.
 */
package unnamed;

public interface StyleOptions {
}
