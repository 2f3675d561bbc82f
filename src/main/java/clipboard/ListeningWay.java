package clipboard;

/**
 * How the privileged host listens to the clipboard; hiddenApi is sent as register's last flag.
 * The default way's name is not in the code: "standard" is chosen.
 */
public enum ListeningWay {
    standard, hiddenApi
}
