package com.brirelio.publicInterface;

/**
 * Another channel that is both a channel and an ad provider.
 */
public interface ChotInterface extends ChannelInterface, MchGGinterface {
}
