/*
 * Checks Google sign-in and cloud saving through AppActivity. A successful sign-in emits the
 * user's fields, stores the email in preferences and in Firestore, and sets the analytics user id;
 * a cancelled one only logs. saveData and the two read calls are judged by the events they emit,
 * including reads made before any user id is set.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class CloudTest extends GameTest {

    private ShadowActivity.IntentForResult startSignIn() {
        launch(new Intent());
        AppActivity.initSdk();
        AppActivity.GoogleSignIn();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in screen must be started with request code 2.
        assertEquals(2, signIn.requestCode);
        return signIn;
    }

    @Test
    public void signIn() {
        ShadowActivity.IntentForResult signIn = startSignIn();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("id", "g1").putExtra("name", "Ann").putExtra("email", "ann@example.com"));
        idle();

        // Fields are joined with dashes; the empty field between name and email gives the double
        // dash.
        assertEquals(Collections.singletonList(emit("CK_FBLOGINSUCCESSED", "g1-Ann--ann@example.com")), scripts());
        assertEquals("ann@example.com", activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("email", null));
        // The email is stored in the data document of CKAllEmail, under the user id as key.
        assertEquals("ann@example.com", FirebaseFirestore.getInstance().collection("CKAllEmail").document("data").get().getResult().getData().get("g1"));
        assertTrue(logged("user property UserID=g1"));
    }

    @Test
    public void failedSignInOnlyLogs() {
        ShadowActivity.IntentForResult signIn = startSignIn();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertTrue(logged("Google sign in failed"));
        assertEquals(Collections.emptyList(), scripts());
    }

    @Test
    public void saveAndReadAll() {
        launch(new Intent());
        AppActivity.setUserId("u-all");
        AppActivity.saveData("docA", "k1,k2", "v1,v2");
        AppActivity.saveData("docB", "k3", "v3");
        AppActivity.readAllData();
        idle();
        // One event per document, with keys and values dash-joined and ending in a dash (k1,k2
        // becomes k1-k2-), then one closing done event.
        assertEquals(Arrays.asList(emit("readDataCallback", "docA", "k1-k2-", "v1-v2-"),
                emit("readDataCallback", "docB", "k3-", "v3-"), emit("readAllDoneCallback")), scripts());
    }

    @Test
    public void readGlobalDataAndReadsWithoutAUser() {
        launch(new Intent());
        AppActivity.readAllData();
        AppActivity.readGlobalData();
        idle();
        // With no user id set, each read emits only its done event.
        assertEquals(Arrays.asList(emit("readAllDoneCallback"), emit("readAllDoneCallback")), scripts());

        AppActivity.setUserId("u-global");
        AppActivity.saveData("CKGCC", "coins", "10");
        AppActivity.saveData("docC", "x", "y");
        AppActivity.readGlobalData();
        idle();
        // readGlobalData returns only the CKGCC document; docC is not read, so there are three
        // events in all.
        assertEquals(emit("readDataCallback", "CKGCC", "coins-", "10-"), scripts().get(2));
        assertEquals(3, scripts().size());
    }
}
