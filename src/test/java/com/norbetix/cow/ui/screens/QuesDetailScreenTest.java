/*
 * Starts the question detail screen with a ForumDao in the INTANT_DATA extra and checks that its
 * heading and description appear in the two text views.
 */
package com.norbetix.cow.ui.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norbetix.cow.dao.ForumDao;
import com.norbetix.mygaumataapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuesDetailScreenTest {

    @Test
    public void showsTheQuestionItWasStartedWith() {
        ForumDao question = new ForumDao();
        question.setQuesHeading("Why is the cow sacred?");
        question.setQuesDiscription("A question about tradition.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuesDetailScreen.class)
                .putExtra("INTANT_DATA", question);
        QuesDetailScreen screen = Robolectric.buildActivity(QuesDetailScreen.class, intent).setup().get();
        assertEquals("Why is the cow sacred?", ((TextView) screen.findViewById(R.id.txtHeading)).getText().toString());
        assertEquals("A question about tradition.", ((TextView) screen.findViewById(R.id.txtDesc)).getText().toString());
    }
}
