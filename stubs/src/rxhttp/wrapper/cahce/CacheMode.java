/*
 * Stand-in (see rxhttp.wrapper.param.RxHttp): the cache mode; with it, a request that fails is
 * answered from the last reply kept for it.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * Only this one of the library's several cache modes exists here.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
