/*
 * Fills HrResultActivity's screen from one loaded HrDataClass record and copies its values into
 * the activity's fields. The record's state becomes a label picked by a saved language index.
 * Gender, age with language-specific digits, the formatted date, notes and bpm go into the bound
 * views, and three seekbars move to the bpm. The record is also kept as activity.deleteObj, which
 * both delete actions read. A null record changes nothing.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context.MODE_PRIVATE
import android.util.Log
import android.view.View
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getCurrentLangCode
import com.example.heartratemonitorapp.utils.getHindiNumberString
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds the caller's Ref.ObjectRef, the box Kotlin uses for a captured var, so the bpm string
 * written into it stays visible to its creator after invoke returns. The class's type fits the
 * Function1<HrDataClass?, Unit?> that HrResultObserverAdapter wraps.
 */
internal class HrResultShowRecordAction(
    private val hr: Ref.ObjectRef<String?>,
    private val activity: HrResultActivity
) :
    Function1<HrDataClass?, Unit> {
    /**
     * All work sits inside the null check: a null value leaves the views, the activity fields and
     * edithr's visibility as they were.
     */
    override fun invoke(hdc: HrDataClass?) {
        if (hdc != null) {
            hr.element = hdc.bpm.toString()
            Log.d("tag123", hdc.toString())
            // This must be set before either delete action runs, because HrResultDeleteAction and
            // HrResultDeleteCountAction both delete this object and pass its id to resetIds.
            activity.deleteObj = hdc

            // The index comes from the "myLang" key of the "myLang" preferences file. With nothing
            // saved it falls back to 0, which gives the same English word as the stored state.
            val sharedPreferences = activity.getSharedPreferences("myLang", MODE_PRIVATE)
            val savedLanguageIndex = sharedPreferences.getInt("myLang", 0)

            // This is a two-level lookup: the stored state string picks a table and the language
            // index picks the entry, so "Running" with index 0 gives "Running". A state outside
            // the nine listed, or an index outside 0 to 14, gives an empty label.
            val stateLabel: String = when (hdc.state) {
                "Walking" -> when (savedLanguageIndex) {
                    0 -> "Walking"
                    1 -> "المشي"
                    2 -> "হাঁটা"
                    3 -> "Marche"
                    4 -> "Gehen"
                    5 -> "चलना"
                    6 -> "Berjalan"
                    7 -> "Camminare"
                    8 -> "ウォーキング" // Japanese
                    9 -> "걷기" // Korean
                    10 -> "Caminhando"
                    11 -> "Ходьба"
                    12 -> "Caminando"
                    13 -> "กำลังเดิน" // Thai
                    14 -> "Yürüyüş"
                    else -> ""
                }
                "Running" -> when (savedLanguageIndex) {
                    0 -> "Running"
                    1 -> "الجري"
                    2 -> "দৌড়ানো"
                    3 -> "Course"
                    4 -> "Laufen"
                    5 -> "दौड़ना"
                    6 -> "Berlari"
                    7 -> "Corsa"
                    8 -> "ランニング" // Japanese
                    9 -> "달리기" // Korean
                    10 -> "Correndo"
                    11 -> "Бег"
                    12 -> "Corriendo"
                    13 -> "วิ่ง" // Thai
                    14 -> "Koşu"
                    else -> ""
                }
                "Cycling" -> when (savedLanguageIndex) {
                    0 -> "Cycling"
                    1 -> "ركوب الدراجات"
                    2 -> "সাইক্লিং"
                    3 -> "Cyclisme"
                    4 -> "Radfahren"
                    5 -> "साइकिल चलाना"
                    6 -> "Bersepeda"
                    // Indices 7, 10 and 12 share one spelling, so this table has fewer arms but
                    // still covers 0 to 14.
                    7, 10, 12 -> "Ciclismo"
                    8 -> "サイクリング" // Japanese
                    9 -> "자전거 타기" // Korean
                    11 -> "Велоспорт"
                    13 -> "ปั่นจักรยาน" // Thai
                    14 -> "Bisiklet"
                    else -> ""
                }
                "Standing" -> when (savedLanguageIndex) {
                    0 -> "Standing"
                    1 -> "الوقوف"
                    2 -> "\u09a6\u09be\u0981\u09a1\u09bc\u09be\u09a8\u09cb"
                    3 -> "Debout"
                    4 -> "Steht"
                    5 -> "खड़े होना"
                    6 -> "Berdiri"
                    7 -> "In piedi"
                    8 -> "スタンディング" // Japanese
                    9 -> "기립" // Korean
                    10 -> "Em pé"
                    11 -> "Стоя"
                    12 -> "De pie"
                    13 -> "กำลังยืน" // Thai
                    14 -> "Ayakta"
                    else -> ""
                }
                "Jumping" -> when (savedLanguageIndex) {
                    0 -> "Jumping"
                    1 -> "القفز"
                    2 -> "জাম্পিং"
                    3 -> "Saut"
                    4 -> "Springen"
                    5 -> "कूदना"
                    6 -> "Melompat"
                    7 -> "Salto"
                    8 -> "ジャンプ中" // Japanese
                    9 -> "점프 중" // Korean
                    10 -> "Pular"
                    11 -> "Прыжки"
                    12 -> "Saltar"
                    13 -> "กระโดด" // Thai
                    14 -> "Atlama"
                    else -> ""
                }
                "Meditation" -> when (savedLanguageIndex) {
                    0, 4 -> "Meditation"
                    1 -> "التأمل"
                    2 -> "ধ্যানা"
                    3 -> "Méditation"
                    5 -> "ध्यान"
                    6 -> "Meditasi"
                    7 -> "Meditazione"
                    8 -> "瞑想" // Japanese
                    9 -> "명상" // Korean
                    10 -> "Meditação"
                    11 -> "Медитация"
                    12 -> "Meditación"
                    13 -> "สมาธิ" // Thai
                    14 -> "Meditasyon"
                    else -> ""
                }
                "Swimming" -> when (savedLanguageIndex) {
                    0 -> "Swimming"
                    1 -> "سباحة"
                    2 -> "সাঁতার কাটা"
                    3 -> "Natation"
                    4 -> "Schwimmen"
                    5 -> "तैराकी"
                    6 -> "Renang"
                    7 -> "Nuoto"
                    8 -> "水泳" // Japanese
                    9 -> "수영" // Korean
                    10 -> "Natação"
                    11 -> "Плавание"
                    12 -> "Natación"
                    13 -> "ว่ายน้ำ" // Thai
                    14 -> "Yüzme"
                    else -> ""
                }
                "Sitting" -> when (savedLanguageIndex) {
                    0 -> "Sitting"
                    1 -> "الجلوس"
                    2 -> "বসা"
                    3 -> "Assis"
                    4 -> "Sitzend"
                    5 -> "बैठना"
                    6 -> "Duduk"
                    7 -> "Seduti"
                    8 -> "座っています" // Japanese
                    9 -> "앉아" // Korean
                    10, 12 -> "Sentado"
                    11 -> "Сидя"
                    13 -> "นั่งอยู่" // Thai
                    14 -> "Oturuyor"
                    else -> ""
                }
                "Exercise" -> when (savedLanguageIndex) {
                    0 -> "Exercise"
                    1 -> "تمرين"
                    2 -> "\u09ac\u09cd\u09af\u09be\u09af\u09bc\u09be\u09ae"
                    3 -> "Exercice"
                    4 -> "Übung"
                    5 -> "व्यायाम"
                    6 -> "Latihan"
                    7 -> "Esercizio"
                    8 -> "エクササイズ" // Japanese
                    9 -> "운동" // Korean
                    10 -> "Exercício"
                    11 -> "Упражнение"
                    12 -> "Ejercicio"
                    13 -> "การออกกำลังกาย" // Thai
                    14 -> "Egzersiz"
                    else -> ""
                }
                "Lying" -> when (savedLanguageIndex) {
                    0 -> "Lying"
                    1 -> "الاستلقاء"
                    2 -> "শুয়ে থাকা"
                    3 -> "Allongé"
                    4 -> "Liegen"
                    5 -> "लेटना"
                    6 -> "Berbaring"
                    7 -> "Da sdraiati"
                    8 -> "横になっている" // Japanese
                    9 -> "누워 있음" // Korean
                    10 -> "Deitado"
                    11 -> "Лёжа"
                    12 -> "Acostado"
                    13 -> "นอนราบ" // Thai
                    14 -> "Uzanma"
                    else -> ""
                }
                else -> ""
            }

            activity.binding.tvMale.text = hdc.gender
            activity.binding.tvState.text = stateLabel

            // Age is shown with the digits of the current language where one is supported
            if (getCurrentLangCode() == "ar") {
                // The label and the digits come from different sources. The label uses the saved
                // index, while the digits follow getCurrentLangCode(), which is called again for
                // each branch it checks. Only "ar", "hi" and "bn" get converted digits; any other
                // code shows age.toString().
                val arabicAgeString = hdc.age.getArabicNumberString()
                activity.binding.tvAgee.text = arabicAgeString
            } else if (getCurrentLangCode() == "hi") {
                val hindiAgeString = hdc.age.getHindiNumberString()
                activity.binding.tvAgee.text = hindiAgeString
            } else if (getCurrentLangCode() == "bn") {
                val bengaliAgeString = hdc.age.getBengaliNumberString()
                activity.binding.tvAgee.text = bengaliAgeString
            } else {
                activity.binding.tvAgee.text = hdc.age.toString()
            }



            // The pattern prints the day without zero padding, the full month name and a
            // four-digit year. Because of Locale.ENGLISH the month names are always English,
            // whatever language the labels use.
            val sdf = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
            val currentDate = hdc.date
            activity.binding.tvDate.text = sdf.format(currentDate)

            // Only the first note is tested. If it is an empty string, the example text from
            // resources is shown; otherwise every note is joined with ", ", including any empty
            // entries after the first.
            if (hdc.notes[0] == "") {
                activity.binding.marqueeNotes.setText(R.string.hr_result_activity_note_example)
                // Setting isSelected in both branches is what lets a marquee-ellipsized TextView
                // start scrolling.
                activity.binding.marqueeNotes.isSelected = true
            } else {
                activity.binding.marqueeNotes.setText(
                    hdc.notes.joinToString(", ")
                )
                activity.binding.marqueeNotes.isSelected = true
            }
            activity.binding.tvHrValue.text = hdc.bpm.toString()
            activity.bpm = hdc.bpm.toString()

            // All three seekbars get the same bpm. A SeekBar clamps progress to its own range, so
            // a bpm above a bar's max shows as a full bar.
            activity.binding.seekbarHrValue.progress = hdc.bpm
            activity.binding.seekbarHrValueTwo.progress = hdc.bpm
            activity.binding.seekbarHrValueThree.progress = hdc.bpm

            // hr.element was filled from hdc.bpm earlier in this same call, so the !! holds here.
            // The round trip from String to Double to Int returns the same number: "72" gives 72.0
            // and then 72.
            activity.opacityChanger(hr.element!!.toDouble().toInt())
            // Each value goes into both a current field and a pre field, so both start equal to
            // the loaded record.
            activity.state = hdc.state
            activity.preState = hdc.state

            activity.preGender = hdc.gender
            activity.preAge = hdc.age
            activity.age = hdc.age
            // Both notes fields get the same object reference, not a copy, so if that object is
            // mutable, a change made through one field shows through the other.
            activity.perArrayNotesIds = hdc.notes
            activity.arrayNotesIds = hdc.notes
            activity.preHr = hdc.bpm
            activity.gender = hdc.gender


            // edithr becomes visible only after a record has been shown.
            activity.binding.edithr.visibility = View.VISIBLE
        }
    }
}
