// Stand-in for the vendor gateway SDK's request signer (not served, R8 name): the SHA-256 of the
// request's text, in hex.
package com.transsion.infra.gateway.core.sercurity;

import com.transsion.infra.gateway.core.bean.RequestBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a_2 {
    private a_2() {
    }

    public static String a(RequestBean requestBean) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(requestBean.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
