/*
 * Holds a license as a version, a SKU type, a product type and a validity flag, and converts it to
 * and from a Bundle using fixed string keys, which is how licenses cross the Binder call in
 * ILanmeliaLicense. String codes map to enum constants through fromValue, which falls back to None
 * for anything unrecognised, and getPrefsKey combines both codes into a preferences key.
 */
package lanmelia.lib;

import android.os.Bundle;

public class License {

    public enum SkuType
    {
        None(""),
        Map("map");

        private String value;

        SkuType(String value) {
            this.value = value;
        }

        /**
         * Matches the code exactly and case-sensitively, so null, empty or unknown input gives
         * None; fromValue("map") is Map, while fromValue("Map") is None.
         */
        public static SkuType fromValue(final String value) {
            if ((value == null) || (value.length() == 0))
                return None;

            for (SkuType item : values()) {
                if (item.value.equals(value))
                    return item;
            }

            return None;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum ProductType
    {
        None("", R.string.label_null),
        IGN("ign", R.string.product_ign);

        private String value;
        private int labelResId;

        ProductType(String value, int labelResId) {
            this.value = value;
            this.labelResId = labelResId;
        }

        /**
         * Works the same way as SkuType.fromValue: "ign" gives IGN and anything else gives None.
         */
        public static ProductType fromValue(final String value) {
            if ((value == null) || (value.length() == 0))
                return None;

            for (ProductType item : values()) {
                if (item.value.equals(value))
                    return item;
            }

            return None;
        }

        public String getValue() {
            return this.value;
        }
    }

    private final String versionKey = "version";
    private final String skuTypeKey = "sku_type";
    private final String productTypeKey = "product_type";
    private final String validKey = "valid";
    private final String separator = "~";

    private int version;
    private SkuType skuType;
    private ProductType productType;
    private boolean valid;

    public License(Bundle bundle) {
        readFromBundle(bundle);
    }

    public License(String skuType, String productType) {
        this(skuType, productType, false);
    }

    public License(String skuType, String productType, boolean valid) {
        // Licenses built locally are stamped version 1, while readFromBundle gives version 0 when
        // the key is absent.
        this.version = 1;
        this.skuType = SkuType.fromValue(skuType);
        this.productType = ProductType.fromValue(productType);
        this.valid = valid;
    }

    private void readFromBundle(final Bundle bundle) {
        // Missing keys default to version 0, the None types and invalid, so even a partial Bundle
        // still yields a usable License.
        this.version = bundle.getInt(versionKey, 0);
        this.skuType = SkuType.fromValue(bundle.getString(skuTypeKey, ""));
        this.productType = ProductType.fromValue(bundle.getString(productTypeKey, ""));
        this.valid = bundle.getBoolean(validKey, false);
    }


    public String getPrefsKey() {
        // For skuType Map and productType IGN this gives prefs_purchase_map_ign.
        return "prefs_purchase_" + skuType.getValue() + "_" + productType.getValue();
    }

    public boolean isValid() {
        return this.valid;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(this.versionKey, this.version);
        bundle.putString(this.skuTypeKey, this.skuType.getValue());
        bundle.putString(this.productTypeKey, this.productType.getValue());
        bundle.putBoolean(this.validKey, this.valid);
        return bundle;
    }

}
