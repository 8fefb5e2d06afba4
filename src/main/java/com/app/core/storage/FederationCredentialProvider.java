package com.app.core.storage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

/**
 * STS 临时凭证的提供者。
 * 后端没有发 STS token 的接口(只有 /api/v1/oss/signature 的 PostObject 签名)，所以拿不到 token：
 * OssFacade 用的是 OSSPlainTextAKSKCredentialProvider。
 */
class FederationCredentialProvider extends OSSFederationCredentialProvider {

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        throw new ClientException("no STS token service is configured");
    }
}
