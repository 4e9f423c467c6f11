package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * host that is not here): a message with its media content.
 */
public class WXMediaMessage {

    /** The content of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
