package app.json.writer

/** firebase-encoders-json's encoder configuration, as MultiAdapter's copy names it. */
typealias JsonWriterConfig = com.google.firebase.encoders.json.JsonDataEncoderBuilder
