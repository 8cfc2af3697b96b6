/*
 * A reply holding a list of words; SearchApi.loadHistory fills it from local history, newest
 * first, at most ten.
 */
package app.response;

import java.util.List;

import base.BaseResponse;

public class SearchWordsResponse extends BaseResponse {

    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
