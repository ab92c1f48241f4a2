/*
 * Save button handler: returns the edited text to the caller with result code -1
 * (Activity.RESULT_OK) and finishes. Request types 10 and 15 return the primary field, and 11 and
 * 16 return the secondary one.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EditProfileSaveListener implements View.OnClickListener {

    final EditProfileActivity activity;


    EditProfileSaveListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (this.activity.requestType) {
            case 10:
            case 15:
                bundle.putString("result", this.activity.primaryEdit.getText().toString());
                break;
            case 11:
            case 16:
                bundle.putString("result", this.activity.secondaryEdit.getText().toString());
                break;
            // Any other request type still returns -1, but with an empty bundle and no "result"
            // key.
            default:
                break;
        }
        intent.putExtras(bundle);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

}
