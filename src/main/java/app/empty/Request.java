package app.empty;

/**
 * A request for a value of type R, asked whether a fetch is needed.
 */
public interface Request<R> {

  boolean shouldFetch(Object currentValue, Params params);

  /** What the caller knows about the fetch. */
  interface Params {
  }
}
