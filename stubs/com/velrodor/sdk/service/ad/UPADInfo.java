// Stand-in for the ad service SDK's ad position info (no ad server here).
package com.velrodor.sdk.service.ad;

import java.util.ArrayList;
import java.util.List;

public class UPADInfo {
    public String position = "";
    public final List<UPADMaterialInfo> materials = new ArrayList<>();
}
