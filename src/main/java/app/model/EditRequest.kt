/*
 * Mutable holder pairing nullable text with an EditMode, defaulting to empty text and EDIT.
 */
package app.model

import app.model.type.EditMode

class EditRequest(var text: String? = "", var type: EditMode = EditMode.EDIT)
