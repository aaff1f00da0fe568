/*
 * Shows an introduction screen for either the course category or its teacher, chosen by the
 * integer extra "intro_mode" (1 for category, 0 for teacher). In each mode, a known flavor shows a
 * fixed text, a loading indicator is displayed, and NetworkManager is asked for the record
 * matching HaamimApplication.categoryId. Its callback turns the record's HTML fields into titled
 * IntroBox lists, which setBoxes inflates into the boxList container, and loads an image from a
 * URL built from the record's image name. The toolbar is set up synchronously in every mode,
 * before any callback returns.
 */
package com.dormerio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormerio.custom.CustomLoading;
import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.dormerio.util.HaamimApps;
import com.dormerio.util.IntroBox;
import com.dormerio.util.NetworkManager;
import com.dormerio.util.ToolBar;
import com.dormerio.util.Util;

import java.util.LinkedList;
import java.util.List;

public class IntroductionsActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_introductions);
    Intent intent = getIntent();

    // A missing extra defaults to 0, so the teacher view opens; values other than 0 and 1 skip
    // both branches and only the toolbar is set up.
    int mode = intent.getIntExtra("intro_mode", 0);

    final TextView mainTitle = findViewById(R.id.mainTitle);
    mainTitle.setTypeface(Util.getPrimaryTypeFace(this));

    if (mode == 1) {
      findViewById(R.id.instructorImageBox).setVisibility(View.GONE);

      // The first flavor that matches wins; in this mode only the fallback branch makes boxList
      // visible, while known flavors reveal lessonTextView instead.
      if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)) {
        TextView lesonTxt= findViewById(R.id.lessonTextView);
        lesonTxt.setVisibility(View.VISIBLE);
        lesonTxt.setText(getResources().getString(R.string.namaz_intro_lesson));
      }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
        TextView lesonTxt= findViewById(R.id.lessonTextView);
        lesonTxt.setVisibility(View.VISIBLE);
        lesonTxt.setText(getResources().getString(R.string.tajvid_intro_lesson));
      }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
        TextView lesonTxt=findViewById(R.id.lessonTextView);
        lesonTxt.setVisibility(View.VISIBLE);
        lesonTxt.setText(getResources().getString(R.string.ravankhani_intro_lesson));
      }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
        TextView lesonTxt=findViewById(R.id.lessonTextView);
        lesonTxt.setVisibility(View.VISIBLE);
        lesonTxt.setText(getResources().getString(R.string.soutolahn_intro_lesson));
      }else {
        findViewById(R.id.boxList).setVisibility(View.VISIBLE);
      }
      final CustomLoading loading = new CustomLoading();
      loading.showLoading(IntroductionsActivity.this);

      // categoryId was set in HaamimApplication.onCreate from the flavor, for example 4 for
      // soutvalahnq.
      NetworkManager.getCategory(HaamimApplication.categoryId, new NetworkManager.OnCategoryCallback() {
        @Override
        public void onSuccess(Category category) {
          // The indicator is hidden before the views are filled, whereas the teacher path hides it
          // last.
          loading.hideLoading();

          // Three boxes are built, each holding one converted text; any box whose text comes out
          // null or empty is dropped later in setBoxes.
          List<IntroBox> boxes = new LinkedList<>();

          List<String> items = new LinkedList<>();
          items.add(Util.convertHtmlToString(category.introduction));
          boxes.add(new IntroBox(IntroductionsActivity.this.getString(R.string.intro), items));

          items = new LinkedList<>();
          items.add(Util.convertHtmlToString(category.related));
          boxes.add(new IntroBox(IntroductionsActivity.this.getString(R.string.relative_cource), items));

          items = new LinkedList<>();
          items.add(Util.convertHtmlToString(category.application));
          boxes.add(new IntroBox(IntroductionsActivity.this.getString(R.string.download_app), items));

          setBoxes(boxes);

          // The localized prefix is joined directly to the category title, with no separator added
          // here.
          mainTitle.setText(IntroductionsActivity.this.getString(R.string.course_title) + category.title);

          ImageView image = findViewById(
              R.id.lessonImage);

          // The category's image name is appended as-is to a fixed base path.
          Util.setImage(
              image,
              "https://content.example/app/category_image/" + category.image
          );
        }

        @Override
        public void onError() {
          // On error only the indicator is hidden, so the title and boxes keep their layout
          // defaults.
          loading.hideLoading();
        }
      });
    } else if (mode == 0) {

      // Teacher mode mirrors the category branch: it hides the lesson image and shows a
      // flavor-specific teacher text.
      findViewById(R.id.lessonImage).setVisibility(View.GONE);
      if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)) {
        TextView intTeachTxt=findViewById(R.id.teacherTextView);
       intTeachTxt.setVisibility(View.VISIBLE);
       intTeachTxt.setText(getResources().getString(R.string.Introteacher_namaz));
      }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
        TextView intTeachTxt=findViewById(R.id.teacherTextView);
        intTeachTxt.setVisibility(View.VISIBLE);
        intTeachTxt.setText(getResources().getString(R.string.Introteacher_tajvid));
      }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
        TextView intTeachTxt=findViewById(R.id.teacherTextView);
       intTeachTxt.setVisibility(View.VISIBLE);
      intTeachTxt.setText(getResources().getString(R.string.Introteacher_ravankhani));
     }
      else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
        TextView intTeachTxt=findViewById(R.id.teacherTextView);
        intTeachTxt.setVisibility(View.VISIBLE);
        intTeachTxt.setText(getResources().getString(R.string.Introteacher_soutolahn));
      }else {
        findViewById(R.id.boxList).setVisibility(View.VISIBLE);
      }
      final CustomLoading loading = new CustomLoading();
      loading.showLoading(IntroductionsActivity.this);

      // The teacher is also looked up by categoryId; courseId is not used on this screen.
      NetworkManager.getTeacher(HaamimApplication.categoryId, new NetworkManager.OnTeacherCallback() {
        @Override
        public void onSuccess(Teacher teacher) {
          // Two boxes are built here, the description and the other courses, each with a single
          // item.
          List<IntroBox> boxes = new LinkedList<>();
          List<String> items = new LinkedList<>();

          items.add(Util.convertHtmlToString(teacher.description));
          boxes.add(new IntroBox(IntroductionsActivity.this.getString(R.string.intro), items));

          items = new LinkedList<>();
          items.add(Util.convertHtmlToString(teacher.other_courses));
          boxes.add(new IntroBox(IntroductionsActivity.this.getString(R.string.cources), items));

          setBoxes(boxes);

          ImageView imageView = findViewById(R.id.instroctorImage);
          Util.setImage(
              imageView,
              "https://content.example/app/teacher_image/" + teacher.image
          );

          mainTitle.setText(teacher.name);

          loading.hideLoading();
        }

        @Override
        public void onFailed() {
          // On failure only the indicator is hidden; no boxes are added and the title is left
          // unchanged.
          loading.hideLoading();
        }
      });
    }
    // Mode 0 gets the teacher title and any other value gets the lesson title.
    new ToolBar()
        .grab(this, findViewById(R.id.toolbar))
        .setDrawer(findViewById(R.id.drawer_layout))
        .setTitle(getString(mode == 0 ? R.string.intro_teacher : R.string.intro_less))
        .setSecondary();
  }

  /**
   * Inflates one intro_box view per IntroBox and appends it to boxList in list order, filling it
   * with one intro_box_item view per non-empty item string.
   */
  private void setBoxes(List<IntroBox> boxes) {
    LayoutInflater layoutInflater = getLayoutInflater();
    LinearLayout boxListView = findViewById(R.id.boxList);

    for (IntroBox introBox : boxes) {
      // With a null parent, the root layout parameters in the XML are not applied; addView later
      // gives the view the container's defaults.
      View view = layoutInflater.inflate(R.layout.intro_box, null);

      TextView title = view.findViewById(R.id.title);
      title.setTypeface(Util.getPrimaryTypeFace(this));

      LinearLayout itemsListView = view.findViewById(R.id.items_list);

      title.setText(introBox.getTitle());

      // This stays true until one item passes the filter. A box whose only item is null or has
      // length 0 keeps it true and is never added.
      boolean whetherEmpty = true;

      for (String item : introBox.getItems()) {
        if (item == null || item.length() < 1) continue;

        whetherEmpty = false;

        View itemView = layoutInflater.inflate(R.layout.intro_box_item, null);
        TextView itemText = itemView.findViewById(R.id.text);
        itemText.setTypeface(Util.getPrimaryTypeFace(this));
        itemText.setText(item);

        itemsListView.addView(itemView);
      }

      // Boxes without any non-empty item are not shown
      if (!whetherEmpty) {
        boxListView.addView(view);
      }
    }
  }
}
