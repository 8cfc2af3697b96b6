package app.empty;

import com.bumptech.glide.request.RequestOptions;

/**
 * Makes the Request for a set of options.
 */
public interface RequestFactory<R> {

  Request<R> create(RequestOptions requestOptions, boolean inWebp);
}
