/*
 * Empty marker interface with no members; OneSignalSend, TranslationModel, SendBook,
 * SelectedTeacher and TeacherData implement it.
 */
package com.welmerix.m.mobil_az.json.sendmodel;

public interface PostMarker {
}
