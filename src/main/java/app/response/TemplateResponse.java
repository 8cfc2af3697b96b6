/*
 * Wraps a list of HomeData widgets in TemplateData. Callers reach it through
 * getData().getTemplateWidget(), and either step may return null.
 */
package app.response;

import app.home.HomeData;
import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class TemplateResponse extends BaseResponse {
    private TemplateData data;

    public TemplateData getData() {
        return data;
    }

    public class TemplateData implements Serializable {
        private List<HomeData> templateWidget;

        public List<HomeData> getTemplateWidget() {
            return templateWidget;
        }
    }
}
