/*
 * A request that never fetches: shouldFetch returns false for any value and params, and the
 * factory returns one shared EMPTY instance for every options and inWebp value, cast without a
 * check to whatever result type the caller needs.
 */
package app.empty;

import com.bumptech.glide.request.RequestOptions;

public class EmptyRequest<R> implements Request<R> {

  public static final EmptyRequest<?> EMPTY = new EmptyRequest<>();

  public static final RequestFactory<?> EMPTY_FACTORY = new EmptyRequestFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> RequestFactory<R> getFactory() {
    return (RequestFactory<R>) EMPTY_FACTORY;
  }

  public static class EmptyRequestFactory<R> implements RequestFactory<R> {
    @Override
    public Request<R> create(RequestOptions requestOptions, boolean inWebp) {
      @SuppressWarnings("unchecked")
      Request<R> request = (Request<R>) EMPTY;
      return request;
    }
  }

  @Override
  public boolean shouldFetch(Object currentValue, Request.Params params) {
    return false;
  }
}
