/*
 * Stand-in (see k.f.i.r): the cache mode; with it, a request that fails is answered from the
 * last reply kept for it.
 */
package k.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
