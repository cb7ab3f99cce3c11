// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls;
// WeChat is not installed here, so no request reaches it.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
