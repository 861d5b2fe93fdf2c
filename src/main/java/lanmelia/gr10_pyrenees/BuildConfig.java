package lanmelia.gr10_pyrenees;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lanmelia.gr10_pyrenees";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.5";
    public static final String ApplicationType = "adventures";
    public static final String ApplicationProvider = "examplemaps";
    public static final String ApplicationTag = "france_gr10";
    public static final int ApplicationUniqueId = 10;
    public static final String LicenseList = "ign";
    public static final String FcmAppId = "FCM_APP_ID";
    public static final boolean FcmConnect = false;
    public static final String MapFilter = "ign_map,ign_orthos,ign_spain,vector,ocycle,outdoors,ms_maps,ms_earth,ms_hybrid";
    public static final String MapFormat = "tileserver";
    public static final boolean MapFirstDownload = false;
    public static final boolean MapAdditionalDownload = false;
    public static final String DefaultMap = "ocycle";
}
