package top.torbeto.clipshare.clipboard_listener.service;

/** The clipboard change still waiting to be fetched; cleared once a fetch succeeds. */
public final class ActivityChangedService {
    public static volatile String pendingRequest;
}
