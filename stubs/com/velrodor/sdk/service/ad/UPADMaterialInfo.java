// Stand-in for the ad service SDK's ad material (no ad server here).
package com.velrodor.sdk.service.ad;

public class UPADMaterialInfo {
    public String content = "";
    public String url = "";
}
