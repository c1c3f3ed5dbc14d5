/*
 * Lists the server requests as DataRequest constants, each holding the API name sent for it, and
 * gives every constant the same LoadedAction.LEVEL_MIDDLE priority.
 */
package com.melvelia.main.app;

import com.melvelia.main.db.model.LoadedAction;

public enum ApiAction implements DataRequest {
    GetUserBao("getUserBao"), RequestSmsVerify("requestSmsVerify"),
    RequestVoiceVerify("requestVoiceVerify"), Login("login"), GetUserBankCard("getUserBankCard"),
    SetUserPassword("setUserPassword"), Register("register"), GetRate("getRate"),
    GetSiteStat("getSiteStat"), GetUserInfo("getUserInfo"),
    /**
     * GetUserId sends getUserInfo, as GetUserInfo does, and CheckLatestVersion shares
     * getLatestVersion with GetLatestVersion, so callers can tell the actions apart even though
     * the server request is the same.
     */
    GetUserId("getUserInfo"), UpdateAllowTradeStatus("updateAllowTradeStatus"),
    UpdateAgreement("updateAgreement"), GetLatestVersion("getLatestVersion"),
    CheckLatestVersion("getLatestVersion"), Pingback("pingback"),
    ClearUserStatus("clearUserStatus"), GetUserBaoQuota("getUserBaoQuota"),
    GetUserFixed("getUserFixed"), RequestUserMoreList("requestUserMoreList"),
    GetFixedInfo("getFixedInfo"), GetUserHome("getUserHome"),
    GetUserDetail("getUserDetail"), GetGuestInfo("getGuestInfo"),
    GetUserBaoStateList("getUserBaoStateList");

    private final String apiName;

    ApiAction(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public String getApiName() {
        return apiName;
    }

    @Override
    public int getPriority() {
        return LoadedAction.LEVEL_MIDDLE;
    }
}
