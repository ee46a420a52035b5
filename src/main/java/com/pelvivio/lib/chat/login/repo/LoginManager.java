package com.pelvivio.lib.chat.login.repo;

import com.pelvivio.lib.chat.connections.ConnectionManager;
import com.pelvivio.lib.chat.connections.MessageConnectionListener;
import com.pelvivio.lib.chat.connections.MessageConnectionStatus;
import com.pelvivio.lib.chat.error.ACError;
import com.pelvivio.lib.chat.login.ActiveChatLoginListener;
import com.pelvivio.lib.chat.login.MessageUserLoginStatus;
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials;

/**
 * The chat sign-in state. It follows the connection's status: the first time the connection is up
 * after a login the listener is told of the success; an error before that is a failed login; an
 * authentication error once signed in means the server no longer accepts the user (forced logout).
 */
public class LoginManager implements MessageConnectionListener {
    private final XMPPLoginRepo xmppLoginRepo;
    private final ActiveChatLoginListener loginListener;
    private volatile LoginEssentials loginEssentials;
    private volatile MessageUserLoginStatus loginStatus;

    public LoginManager(XMPPLoginRepo xmppLoginRepo, ConnectionManager connectionManager, ActiveChatLoginListener loginListener) {
        this.xmppLoginRepo = xmppLoginRepo;
        this.loginListener = loginListener;
        connectionManager.setStatusListener(this);
    }

    /** forceReconnect: sign in again even when already signed in as the same user. */
    public void login(LoginEssentials essentials, boolean forceReconnect) {
        if (!forceReconnect && loginStatus == MessageUserLoginStatus.LOGGED_IN && essentials.equals(loginEssentials)) {
            loginListener.loginSuccessful(essentials);
            return;
        }
        loginEssentials = essentials;
        loginStatus = MessageUserLoginStatus.LOGGING_IN;
        UserInfoHelper.getInstance().setJid(essentials.getUserName() + "@" + essentials.getDomain());
        xmppLoginRepo.login(essentials);
    }

    public MessageUserLoginStatus getLoginStatus() {
        return loginStatus;
    }

    public void logout() {
        loginStatus = MessageUserLoginStatus.LOGGED_OUT;
        xmppLoginRepo.logout();
        UserInfoHelper.getInstance().setJid(null);
    }

    /** The signed-in user's bare JID, or "" when no one is signed in. */
    public String getJabberId() {
        String jid = UserInfoHelper.getInstance().getJid();
        return jid == null ? "" : jid;
    }

    @Override
    public void didConnectionStatusChanged(MessageConnectionStatus status, ACError error) {
        MessageUserLoginStatus current = loginStatus;
        if (current == null || current == MessageUserLoginStatus.LOGGED_OUT) {
            return;
        }
        if (status == MessageConnectionStatus.CONNECTED) {
            if (current != MessageUserLoginStatus.LOGGED_IN) {
                loginStatus = MessageUserLoginStatus.LOGGED_IN;
                loginListener.loginSuccessful(loginEssentials);
            }
        } else if (status == MessageConnectionStatus.CONNECT_ERROR) {
            if (current == MessageUserLoginStatus.LOGGING_IN) {
                loginStatus = MessageUserLoginStatus.LOGIN_FAILED;
                loginListener.loginFailed(error != null ? error : ACError.networkError());
            } else if (current == MessageUserLoginStatus.LOGGED_IN && error != null && error.getCode() == ACError.AUTH) {
                logout();
                loginListener.forceLogout();
            }
        }
    }
}
