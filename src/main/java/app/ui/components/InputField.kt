package app.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The app's one-line text field, [hint] shown while it is empty. */
@Composable
fun InputField(value: String, hint: String, onValueChange: (String) -> Unit, shape: Shape, modifier: Modifier) =
    OutlinedTextField(value, onValueChange, modifier, placeholder = { Text(hint) }, singleLine = true, shape = shape)
