/*
 * Feeds JSON replies straight to NetUtil.isSuccess and records which JsonCallback method it calls.
 * The cases cover a success with data, a success without usable data, the codes sent to OnNullData
 * and the codes sent to onFailure.
 */
package com.dorberix.tapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    /** Records which callback a reply reached. */
    static class Recorder implements JsonCallback<Object> {
        /**
         * Starts as none, so a reply that calls no callback can be told apart from one that does.
         */
        String event = "none";

        @Override
        public void onSuccess(Object data) {
            event = "success";
        }

        @Override
        public void onFailure(String msg) {
            event = "failure:" + msg;
        }

        @Override
        public void OnNullData(int errorCode, String msg) {
            event = "null:" + errorCode + ":" + msg;
        }
    }

    /**
     * Parses the reply, checks that isSuccess returns the expected value, and returns the event
     * the recorder saw.
     */
    private static String route(String reply, boolean expected) {
        Recorder recorder = new Recorder();
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        assertEquals(expected, NetUtil.isSuccess(RuntimeEnvironment.getApplication(), json, recorder));
        return recorder.event;
    }

    @Test
    public void successfulReplyWithDataPassesAndCallsNothing() {
        // Code 1 with an object, or with a non-empty array, passes and calls no callback, leaving
        // the data to the caller.
        assertEquals("none", route("{\"code\":1,\"msg\":\"ok\",\"data\":{\"id\":3}}", true));
        assertEquals("none", route("{\"code\":1,\"msg\":\"ok\",\"data\":[1]}", true));
    }

    @Test
    public void successWithoutDataGoesToOnNullDataWithCodeOne() {
        // With code 1, a missing data field, a JSON null and an empty array all count as no data:
        // isSuccess returns false and OnNullData gets code 1 and the msg.
        assertEquals("null:1:done", route("{\"code\":1,\"msg\":\"done\"}", false));
        assertEquals("null:1:done", route("{\"code\":1,\"msg\":\"done\",\"data\":null}", false));
        assertEquals("null:1:done", route("{\"code\":1,\"msg\":\"done\",\"data\":[]}", false));
    }

    @Test
    public void emptyAndNoMoneyCodesGoToOnNullData() {
        // Codes 30000002 and 7 also go to OnNullData, each with its own code, and not to
        // onFailure.
        assertEquals("null:30000002:empty", route("{\"code\":30000002,\"msg\":\"empty\"}", false));
        assertEquals("null:7:poor", route("{\"code\":7,\"msg\":\"poor\"}", false));
    }

    @Test
    public void otherCodesGoToOnFailureWithTheMessage() {
        // Other codes go to onFailure with only the msg; as the last case shows, data that comes
        // with a failing code does not make the reply pass.
        assertEquals("failure:bad param", route("{\"code\":30000003,\"msg\":\"bad param\"}", false));
        assertEquals("failure:expired", route("{\"code\":30000007,\"msg\":\"expired\"}", false));
        assertEquals("failure:error", route("{\"code\":30000005,\"msg\":\"error\",\"data\":{\"a\":1}}", false));
    }
}
