package ru.drasanor.mobilebanking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.protocol.operation.OperationMetadataRequest;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.ConfirmRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;
import ru.drasanor.mobilebanking.protocol.security.LoginStart;
import ru.drasanor.mobilebanking.protocol.security.LogoutRequest;

import unnamed.MessageSender;
import unnamed.SendParams;
import unnamed.ServerErrorException;

/**
 * The exchange through the application's own messenger (getRequestExecutor) against the bank
 * server's replacement from stubs/, at the address of server-url.
 */
@RunWith(RobolectricTestRunner.class)
public class BankExchangeTest {

    private MessageSender sender;

    @Before
    public void setUp() {
        LocalServers.start();
        sender = MobileBankingApplication.getInstance().getRequestExecutor();
    }

    private LoginResult login() {
        ConfirmLogin confirm = (ConfirmLogin) sender.call(new LoginStart("test.user", "Secret-2024"), new SendParams());
        assertEquals(AuthenticationType.SMS, confirm.getAuthentication().getType());
        try {
            sender.call(new ConfirmRequest(confirm.getSessionId(), "00000"), new SendParams());
            fail();
        } catch (ServerErrorException e) {
            assertEquals("invalid-confirmation-code", e.getType());
        }
        return (LoginResult) sender.call(new ConfirmRequest(confirm.getSessionId(), "12345"), new SendParams());
    }

    @Test
    public void loginChainEndsInLoginResultOfUnpaidUser() {
        LoginResult result = login();

        assertTrue(result.isNeedPayment());
        assertEquals(false, result.isMustChangePassword());
    }

    @Test
    public void wrongPasswordIsInvalidCredentials() {
        try {
            sender.call(new LoginStart("test.user", "wrong"), new SendParams());
            fail();
        } catch (ServerErrorException e) {
            assertEquals("invalid-credentials", e.getType());
            assertEquals("Неверный логин или пароль.", e.getMessage());
        }
    }

    @Test
    public void cachedOperationMetadataIsAnsweredAfterLogout() {
        LoginResult result = login();
        SendParams params = new SendParams().setCompress(true).setCache("2101", 300000);
        OperationMetaType first = (OperationMetaType) sender.call(new OperationMetadataRequest("2101"), params);
        sender.call(new LogoutRequest(result.getSessionId()), new SendParams());

        OperationMetaType cached = (OperationMetaType) sender.call(new OperationMetadataRequest("2101"), params);
        try {
            sender.call(new OperationMetadataRequest("2101"), new SendParams());
            fail();
        } catch (ServerErrorException e) {
            assertEquals("no-session", e.getType());
        }
        assertEquals("Перевод между своими счетами", first.getMetaType().getName());
        assertEquals(first.getMetaType().getName(), cached.getMetaType().getName());
    }
}
