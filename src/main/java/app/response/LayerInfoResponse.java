/*
 * Splash layers nested two levels below the reply: data, then layerInfoList, each entry giving
 * only an image.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

import base.BaseResponse;

/**
 * The splash screen's layers (advertisement images).
 */
public class LayerInfoResponse extends BaseResponse {

    /**
     * Either level (data or layerInfoList) is null unless filled, so both are checked before the
     * list is read.
     */
    private LayerData data;

    public LayerData getData() {
        return data;
    }

    public static class LayerData implements Serializable {
        private List<LayerInfo> layerInfoList;

        public List<LayerInfo> getLayerInfoList() {
            return layerInfoList;
        }
    }

    public static class LayerInfo implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
