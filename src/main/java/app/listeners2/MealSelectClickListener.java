/*
 * Handles the confirm tap on a meal-selection screen: it totals the quantities the user picked,
 * checks them against the required counts, and either shows an alert or commits the choice. Meals
 * and snacks are summed separately, and an empty pick outside reselection, basket and plan-edit
 * modes is treated as skipping the day, optionally after a confirmation dialog. Otherwise three
 * checks run in order: per-sequence mandatory quantities, then per-group quantities, then, only
 * when no item has a group, plain meal and snack counts. On success each item's view selection is
 * copied into its stored fields and the date menu is marked. The result is then handed back
 * through the fragment's single-day finish, a save coroutine, or a fragment result followed by
 * navigating up.
 */
package app.listeners2;

import app.dialog.DialogExtensions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import android.util.Pair;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.fragments.MealSelectionFragment;
import com.ems.mybox.fragments.MealSelectionRefreshAction;
import com.ems.mybox.fragments.MealSelectionSaveCoroutine;
import com.ems.mybox.fragments.NoOpAction;
import com.ems.mybox.model.DeliveryDatesItem;
import com.ems.mybox.model.Group;
import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.ems.mybox.model.Seq;
import com.ems.mybox.model.SingleListItem;
import com.ems.mybox.model.SubDatesArrayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

import app.bundle.BundleUtils;
import app.helpers.ViewUtils;

/**
 * All inputs are captured as final fields when the listener is built; the items themselves are
 * read at tap time, so their current view selection and quantities are what gets checked and
 * written.
 */
public final class MealSelectClickListener implements View.OnClickListener {
   public final MealSelectionFragment fragment;
   /**
    * When false the status flag is ignored; when true the checks run only if statusFlag equals
    * "1", and any other flag makes the tap just navigate back.
    */
   public final boolean checkStatus;
   public final String statusFlag;
   /**
    * Raw list whose elements are cast to MenuItem wherever they are read, so it must hold only
    * MenuItem instances.
    */
   public final List menuItems;
   /**
    * Asks for confirmation before skipping an empty day and, together with checkStatus and
    * isBasketMode, decides whether a full selection finishes through the fragment's single-day
    * path.
    */
   public final boolean showSkipDialog;
   /**
    * Date entry whose seleted flag and item group-selection flags are updated and which is sent
    * back as DATE_MENU; it may be null, and each use checks for that.
    */
   public final SubDatesArrayItem dateMenu;
   public final boolean isBasketMode;
   /**
    * Target number of non-snack meals: added to optionalMeals as the total when the head group has
    * no positive quantity, and compared exactly with the meal count when no item has a group.
    */
   public final int requiredMeals;
   /**
    * Target number of snacks in the ungrouped exact-count check, and the optional share of the
    * total in the sequence check.
    */
   public final int optionalMeals;

   public MealSelectClickListener(
      MealSelectionFragment fragment,
      boolean checkStatus,
      String statusFlag,
      List menuItems,
      boolean showSkipDialog,
      SubDatesArrayItem dateMenu,
      boolean isBasketMode,
      int requiredMeals,
      int optionalMeals
   ) {
      this.fragment = fragment;
      this.checkStatus = checkStatus;
      this.statusFlag = statusFlag;
      this.menuItems = menuItems;
      this.showSkipDialog = showSkipDialog;
      this.dateMenu = dateMenu;
      this.isBasketMode = isBasketMode;
      this.requiredMeals = requiredMeals;
      this.optionalMeals = optionalMeals;
   }

   @Override
   public final void onClick(View view) {
      MealSelectionFragment fragment = this.fragment;
      boolean checkStatus = this.checkStatus;
      String statusFlag = this.statusFlag;
      List menuItems = this.menuItems;
      boolean showSkipDialog = this.showSkipDialog;
      SubDatesArrayItem dateMenu = this.dateMenu;
      boolean isBasketMode = this.isBasketMode;
      int requiredMeals = this.requiredMeals;
      int optionalMeals = this.optionalMeals;
      // A tap after the fragment is detached does nothing, because getString, requireActivity and
      // navigation all need an attached fragment.
      if (fragment.isAdded()) {
         // Example: checkStatus true with statusFlag "0" skips every check and reaches the
         // navigateUp at the very end.
         if (!checkStatus || Objects.equals(statusFlag, "1")) {
            // Counts only items selected in the view, not marked as snacks, and with a positive
            // quantity.
            ArrayList selectedMeals = new ArrayList<>();
            Iterator mealIterator = menuItems.iterator();
            while (mealIterator.hasNext()) {
               Object next = mealIterator.next();
               MenuItem item = (MenuItem) next;
               if (item.isSelectedInView() && !item.isSnack() && item.getQtyIntZ() > 0) {
                  selectedMeals.add(next);
               }
            }

            ArrayList<Integer> mealQuantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedMeals, 10));
            for (MenuItem item : (ArrayList<MenuItem>) selectedMeals) {
               mealQuantities.add(Integer.valueOf(item.getQtyIntZ()));
            }

            // mealCount is a sum of quantities, not a count of items: two selected meals with
            // quantities 2 and 1 give 3.
            int mealCount = CollectionsKt.sumOfInt(mealQuantities);
            // Same filter as for meals but keeping snacks, so every selected item with a positive
            // quantity lands in exactly one of the two totals.
            ArrayList selectedSnacks = new ArrayList<>();
            Iterator snackIterator = menuItems.iterator();
            while (snackIterator.hasNext()) {
               Object next = snackIterator.next();
               MenuItem item = (MenuItem) next;
               if (item.isSelectedInView() && item.isSnack() && item.getQtyIntZ() > 0) {
                  selectedSnacks.add(next);
               }
            }

            ArrayList<Integer> snackQuantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSnacks, 10));
            for (MenuItem item : (ArrayList<MenuItem>) selectedSnacks) {
               snackQuantities.add(Integer.valueOf(item.getQtyIntZ()));
            }

            int snackCount = CollectionsKt.sumOfInt(snackQuantities);
            // An empty selection in normal mode means skipping the day; reselection, basket and
            // plan-edit flows instead fall through to the validation checks even with nothing
            // chosen.
            if (mealCount == 0
               && snackCount == 0
               && !ViewUtils.getBooleanArgument(fragment, "isReSelection")
               && !ViewUtils.getBooleanArgument(fragment, "isBasket")
               && !ViewUtils.getBooleanArgument(fragment, "isMyPlanEdit")) {
               // With showSkipDialog the user confirms first: yes hands off to
               // MealSelectionRefreshAction, no does nothing, and the tap returns here without
               // navigating.
               if (showSkipDialog && fragment.isAdded()) {
                  if (fragment.isAdded()) {
                     FragmentActivity activity = fragment.requireActivity();
                     String title = fragment.getString(R.string.app_name);
                     String message = fragment.getString(R.string.skipInfo);
                     String yes = fragment.getString(R.string.yes);
                     String no = fragment.getString(R.string.no);
                     DialogExtensions.showConfirmDialog(activity, title, message, yes, new MealSelectionRefreshAction(fragment), no, NoOpAction.INSTANCE);
                  }

                  return;
               }

               // true when any menu entry of the date already had its group selection completed
               boolean groupSelectionDone = false;
               // A null date menu or an empty menu leaves the flag false, so the skip only
               // navigates back without changing any item or date state.
               if (dateMenu != null) {
                  List<MenuItem> dateMenuItems = dateMenu.getMenu();
                  if (dateMenuItems != null && !dateMenuItems.isEmpty()) {
                     for (MenuItem dateMenuItem : dateMenuItems) {
                        if (dateMenuItem.isGroupSelectionDone()) {
                           groupSelectionDone = true;
                           break;
                        }
                     }
                  }
               }

               // Only a date confirmed earlier needs undoing: items take their view selection, the
               // date is marked "N" and its group-selection flags are cleared, so a later tap no
               // longer finds it confirmed.
               if (groupSelectionDone) {
                  // Copies the on-screen selection into the stored flag and writes the integer
                  // quantity back as a string, so the stored item matches what was shown.
                  for (MenuItem item : (List<MenuItem>) menuItems) {
                     if (item != null) {
                        item.setSelected(item.isSelectedInView());
                     }

                     if (item.isSelected()) {
                        item.setQuantity(Integer.valueOf(item.getQtyIntZ()).toString());
                     }
                  }

                  BaseBundle arguments = fragment.getArguments();
                  // When the fragment argument fixed_status is "1" the date's flags stay as they
                  // are; the updated items are still reported below.
                  if (!Objects.equals(arguments != null ? arguments.getString("fixed_status") : null, "1")) {
                     if (dateMenu != null) {
                        dateMenu.setSeleted("N");
                     }

                     if (dateMenu != null) {
                        Iterable resetMenu = dateMenu.getMenu();
                        if (resetMenu != null) {
                           for (MenuItem item : (Iterable<MenuItem>) resetMenu) {
                              item.setGroupSelectionDone(false);
                           }
                        }
                     }
                  }

                  BaseBundle keyArguments = fragment.getArguments();
                  String requestKey;
                  if (keyArguments != null) {
                     requestKey = keyArguments.getString("req_key");
                  } else {
                     requestKey = null;
                  }

                  // A result is sent only when the caller supplied req_key; whoever listens under
                  // that key receives the date menu as DATE_MENU.
                  if (requestKey != null) {
                     FragmentKt.setFragmentResult(fragment, requestKey, BundleUtils.createBundle(new kotlin.Pair<>("DATE_MENU", dateMenu)));
                  }
               }

               // Every skip that is not stopped by the confirmation dialog ends by returning to
               // the previous destination.
               NavHostFragment.findNavController(fragment).navigateUp();
               return;
            }

            // The first item's group decides whether the sequence check runs: hide_recipe_type "1"
            // skips it and goes straight to the group check.
            MenuItem firstItem = (MenuItem) CollectionsKt.getOrNull(menuItems, 0);
            Group firstGroup;
            String hideRecipeType;
            if (firstItem != null && (firstGroup = firstItem.getGroup()) != null) {
               hideRecipeType = firstGroup.getHide_recipe_type();
            } else {
               hideRecipeType = null;
            }

            boolean quantitiesValid;
            if (!Objects.equals(hideRecipeType, "1")) {
               // Needs at least one item here, because get(0) is called directly on the list.
               Group headGroup = ((MenuItem) menuItems.get(0)).getGroup();
               int groupQuantity = ViewUtils.parseIntOrZero(headGroup != null ? headGroup.getQuantity() : null);
               String emptyText = "";
               // A head group quantity of zero or less makes requiredMeals + optionalMeals the
               // target; a positive one becomes the target itself in the else branch.
               if (groupQuantity <= 0) {
                  // Example: requiredMeals 3 and optionalMeals 2 give a target of 5.
                  int totalMeals = requiredMeals + optionalMeals;
                  ArrayList mandatoryItems = new ArrayList<>();
                  Iterator mandatoryIterator = menuItems.iterator();
                  while (mandatoryIterator.hasNext()) {
                     Object next = mandatoryIterator.next();
                     Seq seq = ((MenuItem) next).getSeq();
                     if (Objects.equals(seq != null ? seq.getMandatory() : null, "1")) {
                        mandatoryItems.add(next);
                     }
                  }

                  // Each distinct mandatory Seq adds its quantity once however many items share
                  // it: two items sharing a Seq of quantity 2 plus one item with a Seq of quantity
                  // 1 give mandatoryQuantity 3.
                  ArrayList mandatorySeqs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mandatoryItems, 10));
                  for (MenuItem mandatoryItem : (ArrayList<MenuItem>) mandatoryItems) {
                     mandatorySeqs.add(mandatoryItem.getSeq());
                  }

                  Iterator seqIterator = CollectionsKt.toList(CollectionsKt.distinct(mandatorySeqs)).iterator();
                  int mandatoryQuantity = 0;
                  while (seqIterator.hasNext()) {
                     Seq seq = (Seq) seqIterator.next();
                     mandatoryQuantity += ViewUtils.parseIntOrZero(seq != null ? seq.getQuantity() : null);
                  }

                  // mandatoryCount sums the quantities of every mandatory item whether or not it
                  // is selected in the view, unlike the optional count below.
                  ArrayList mandatorySelected = new ArrayList<>();
                  Iterator mandatorySelectedIterator = menuItems.iterator();
                  while (mandatorySelectedIterator.hasNext()) {
                     Object next = mandatorySelectedIterator.next();
                     Seq seq = ((MenuItem) next).getSeq();
                     if (Objects.equals(seq != null ? seq.getMandatory() : null, "1")) {
                        mandatorySelected.add(next);
                     }
                  }

                  int mandatoryCount = 0;
                  for (MenuItem mandatoryItem : (ArrayList<MenuItem>) mandatorySelected) {
                     mandatoryCount += mandatoryItem.getQtyIntZ();
                  }

                  // Optional items count only when selected in the view; an item with a null Seq
                  // counts as optional.
                  ArrayList optionalSelected = new ArrayList<>();
                  Iterator optionalIterator = menuItems.iterator();
                  while (optionalIterator.hasNext()) {
                     Object next = optionalIterator.next();
                     MenuItem optionalItem = (MenuItem) next;
                     Seq seq = optionalItem.getSeq();
                     if (!Objects.equals(seq != null ? seq.getMandatory() : null, "1") && optionalItem.isSelectedInView()) {
                        optionalSelected.add(next);
                     }
                  }

                  int optionalCount = 0;
                  for (MenuItem optionalItem : (ArrayList<MenuItem>) optionalSelected) {
                     optionalCount += optionalItem.getQtyIntZ();
                  }

                  // optionalRemaining is the part of the target left after the mandatory
                  // requirement and the chosen optionals: target 5, mandatoryQuantity 3 and
                  // optionalCount 1 give 1, shown as one more optional item.
                  int optionalRemaining = totalMeals - mandatoryQuantity - optionalCount;
                  // Passes when chosen mandatory and optional quantities reach the target, and
                  // going over also passes; with target 5, mandatoryCount 3 and optionalCount 1
                  // the sum 4 falls short and the alert is built.
                  if (totalMeals <= mandatoryCount + optionalCount) {
                     quantitiesValid = true;
                  } else {
                     // Pairs each item's Seq with all items sharing that Seq, one pair per item;
                     // distinct then collapses repeats, since pairs with equal Seq hold equal item
                     // lists and Pair compares both parts.
                     ArrayList seqGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
                     for (MenuItem seqItem : (List<MenuItem>) menuItems) {
                        Seq seq = seqItem.getSeq();
                        ArrayList sameSeqItems = new ArrayList<>();
                        Iterator sameSeqIterator = menuItems.iterator();
                        while (sameSeqIterator.hasNext()) {
                           Object next = sameSeqIterator.next();
                           if (Objects.equals(((MenuItem) next).getSeq(), seqItem.getSeq())) {
                              sameSeqItems.add(next);
                           }
                        }

                        seqGroups.add(new Pair(seq, sameSeqItems));
                     }

                     Iterable distinctGroups = CollectionsKt.toList(CollectionsKt.distinct(seqGroups));
                     ArrayList missingGroups = new ArrayList<>();
                     // A mandatory Seq is missing when its required quantity exceeds the summed
                     // quantities of its items, selected in the view or not; optional Seqs are
                     // never missing.
                     for (Object entry : distinctGroups) {
                        Pair pair = (Pair) entry;
                        Seq pairSeq = (Seq) pair.first;
                        boolean missing;
                        if (Objects.equals(pairSeq != null ? pairSeq.getMandatory() : null, "1")) {
                           Seq requiredSeq = (Seq) pair.first;
                           int required = ViewUtils.parseIntOrZero(requiredSeq != null ? requiredSeq.getQuantity() : null);
                           Iterable pairItems = (List) pair.second;
                           Integer selected;
                           if (pairItems != null) {
                              int selectedSum = 0;
                              for (MenuItem pairItem : (Iterable<MenuItem>) pairItems) {
                                 selectedSum += pairItem.getQtyIntZ();
                              }

                              selected = selectedSum;
                           } else {
                              selected = null;
                           }

                           missing = required > selected.intValue();
                        } else {
                           missing = false;
                        }

                        if (missing) {
                           missingGroups.add(entry);
                        }
                     }

                     // Each missing Seq becomes an indented line with the shortfall and its type
                     // name: required 2 with 1 chosen yields "1 x " followed by the name.
                     ArrayList missingLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missingGroups, 10));
                     for (Pair pair : (ArrayList<Pair>) missingGroups) {
                        Seq requiredSeq = (Seq) pair.first;
                        int required = ViewUtils.parseIntOrZero(requiredSeq != null ? requiredSeq.getQuantity() : null);
                        Iterable pairItems = (List) pair.second;
                        Integer selected;
                        if (pairItems != null) {
                           int selectedSum = 0;
                           for (MenuItem pairItem : (Iterable<MenuItem>) pairItems) {
                              selectedSum += pairItem.getQtyIntZ();
                           }

                           selected = selectedSum;
                        } else {
                           selected = null;
                        }

                        int stillMissing = required - selected.intValue();
                        Seq typeSeq = (Seq) pair.first;
                        missingLines.add("\n      " + stillMissing + " x " + (typeSeq != null ? typeSeq.getTypeName() : null));
                     }

                     // Joined with no separator, prefix, postfix or limit, because each line
                     // already starts with its own newline and indent.
                     String missingText = CollectionsKt.joinToString(missingLines, "", "", "", -1, "...", null);
                     // The optional line appears only while optionalRemaining is positive;
                     // otherwise the empty text is appended.
                     String optionalText = optionalRemaining > 0 ? "\n      " + optionalRemaining + " x " + fragment.getString(R.string.optional__) : emptyText;
                     // Shows the combined request in the large alert layout and fails the check,
                     // so nothing is committed on this tap.
                     DialogExtensions.showFragmentAlert(fragment, fragment.getString(R.string.pleaseSelect) + " " + missingText + optionalText, null, null, R.layout.alert11_big);
                     quantitiesValid = false;
                  }
               } else {
                  // Same sequence check as above, except that the head group's positive quantity
                  // is the target instead of requiredMeals + optionalMeals.
                  ArrayList mandatoryItems = new ArrayList<>();
                  Iterator mandatoryIterator = menuItems.iterator();
                  while (mandatoryIterator.hasNext()) {
                     Object next = mandatoryIterator.next();
                     Seq seq = ((MenuItem) next).getSeq();
                     if (Objects.equals(seq != null ? seq.getMandatory() : null, "1")) {
                        mandatoryItems.add(next);
                     }
                  }

                  ArrayList mandatorySeqs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mandatoryItems, 10));
                  for (MenuItem mandatoryItem : (ArrayList<MenuItem>) mandatoryItems) {
                     mandatorySeqs.add(mandatoryItem.getSeq());
                  }

                  Iterator seqIterator = CollectionsKt.toList(CollectionsKt.distinct(mandatorySeqs)).iterator();
                  int mandatoryQuantity = 0;
                  while (seqIterator.hasNext()) {
                     Seq seq = (Seq) seqIterator.next();
                     mandatoryQuantity += ViewUtils.parseIntOrZero(seq != null ? seq.getQuantity() : null);
                  }

                  ArrayList mandatorySelected = new ArrayList<>();
                  Iterator mandatorySelectedIterator = menuItems.iterator();
                  while (mandatorySelectedIterator.hasNext()) {
                     Object next = mandatorySelectedIterator.next();
                     Seq seq = ((MenuItem) next).getSeq();
                     if (Objects.equals(seq != null ? seq.getMandatory() : null, "1")) {
                        mandatorySelected.add(next);
                     }
                  }

                  int mandatoryCount = 0;
                  for (MenuItem mandatoryItem : (ArrayList<MenuItem>) mandatorySelected) {
                     mandatoryCount += mandatoryItem.getQtyIntZ();
                  }

                  ArrayList optionalSelected = new ArrayList<>();
                  Iterator optionalIterator = menuItems.iterator();
                  while (optionalIterator.hasNext()) {
                     Object next = optionalIterator.next();
                     MenuItem optionalItem = (MenuItem) next;
                     Seq seq = optionalItem.getSeq();
                     if (!Objects.equals(seq != null ? seq.getMandatory() : null, "1") && optionalItem.isSelectedInView()) {
                        optionalSelected.add(next);
                     }
                  }

                  int optionalCount = 0;
                  for (MenuItem optionalItem : (ArrayList<MenuItem>) optionalSelected) {
                     optionalCount += optionalItem.getQtyIntZ();
                  }

                  // Example: group quantity 4, mandatoryQuantity 2 and optionalCount 1 leave 1
                  // optional item still to pick.
                  int optionalRemaining = groupQuantity - mandatoryQuantity - optionalCount;
                  // Passes once mandatory plus optional quantities reach the group quantity; 4
                  // needed with 2 + 1 chosen falls through to the alert.
                  if (groupQuantity <= mandatoryCount + optionalCount) {
                     quantitiesValid = true;
                  } else {
                     ArrayList seqGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
                     for (MenuItem seqItem : (List<MenuItem>) menuItems) {
                        Seq seq = seqItem.getSeq();
                        ArrayList sameSeqItems = new ArrayList<>();
                        Iterator sameSeqIterator = menuItems.iterator();
                        while (sameSeqIterator.hasNext()) {
                           Object next = sameSeqIterator.next();
                           if (Objects.equals(((MenuItem) next).getSeq(), seqItem.getSeq())) {
                              sameSeqItems.add(next);
                           }
                        }

                        seqGroups.add(new Pair(seq, sameSeqItems));
                     }

                     Iterable distinctGroups = CollectionsKt.toList(CollectionsKt.distinct(seqGroups));
                     ArrayList missingGroups = new ArrayList<>();
                     for (Object entry : distinctGroups) {
                        Pair pair = (Pair) entry;
                        Seq pairSeq = (Seq) pair.first;
                        boolean missing;
                        if (Objects.equals(pairSeq != null ? pairSeq.getMandatory() : null, "1")) {
                           Seq requiredSeq = (Seq) pair.first;
                           int required = ViewUtils.parseIntOrZero(requiredSeq != null ? requiredSeq.getQuantity() : null);
                           Iterable pairItems = (List) pair.second;
                           Integer selected;
                           if (pairItems != null) {
                              int selectedSum = 0;
                              for (MenuItem pairItem : (Iterable<MenuItem>) pairItems) {
                                 selectedSum += pairItem.getQtyIntZ();
                              }

                              selected = selectedSum;
                           } else {
                              selected = null;
                           }

                           missing = required > selected.intValue();
                        } else {
                           missing = false;
                        }

                        if (missing) {
                           missingGroups.add(entry);
                        }
                     }

                     ArrayList missingLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missingGroups, 10));
                     for (Pair pair : (ArrayList<Pair>) missingGroups) {
                        Seq requiredSeq = (Seq) pair.first;
                        int required = ViewUtils.parseIntOrZero(requiredSeq != null ? requiredSeq.getQuantity() : null);
                        Iterable pairItems = (List) pair.second;
                        Integer selected;
                        if (pairItems != null) {
                           int selectedSum = 0;
                           for (MenuItem pairItem : (Iterable<MenuItem>) pairItems) {
                              selectedSum += pairItem.getQtyIntZ();
                           }

                           selected = selectedSum;
                        } else {
                           selected = null;
                        }

                        int stillMissing = required - selected.intValue();
                        Seq typeSeq = (Seq) pair.first;
                        missingLines.add("\n      " + stillMissing + " x " + (typeSeq != null ? typeSeq.getTypeName() : null));
                     }

                     String missingText = CollectionsKt.joinToString(missingLines, "", "", "", -1, "...", null);
                     String optionalText = optionalRemaining > 0 ? "\n      " + optionalRemaining + " x " + fragment.getString(R.string.optional__) : emptyText;
                     DialogExtensions.showFragmentAlert(fragment, fragment.getString(R.string.pleaseSelect) + " " + missingText + optionalText, null, null, R.layout.alert11_big);
                     quantitiesValid = false;
                  }
               }
            } else {
               // hide_recipe_type "1" on the first item's group skips the sequence check entirely
               // and goes to the group check.
               quantitiesValid = true;
            }

            if (quantitiesValid) {
               // Each item with a group needs its group's summed quantity to equal the group's
               // quantity exactly; the first group that differs shows an alert and stops the loop.
               ArrayList groupedItems = new ArrayList<>();
               Iterator groupedFilterIterator = menuItems.iterator();
               while (groupedFilterIterator.hasNext()) {
                  Object next = groupedFilterIterator.next();
                  if (((MenuItem) next).getGroup() != null) {
                     groupedItems.add(next);
                  }
               }

               Iterator groupedIterator = groupedItems.iterator();
               boolean groupsValid;
               while (true) {
                  if (!groupedIterator.hasNext()) {
                     groupsValid = true;
                     break;
                  }

                  MenuItem groupedItem = (MenuItem) groupedIterator.next();
                  Group itemGroup = groupedItem.getGroup();
                  // Items are matched by group_id and summed whatever their view selection; a null
                  // group_id matches items without a group as well.
                  ArrayList sameGroupItems = new ArrayList<>();
                  Iterator sameGroupIterator = menuItems.iterator();
                  while (sameGroupIterator.hasNext()) {
                     Object next = sameGroupIterator.next();
                     Group otherGroup = ((MenuItem) next).getGroup();
                     if (Objects.equals(otherGroup != null ? otherGroup.getGroup_id() : null, itemGroup != null ? itemGroup.getGroup_id() : null)) {
                        sameGroupItems.add(next);
                     }
                  }

                  int selectedInGroup = 0;
                  for (MenuItem sameGroupItem : (ArrayList<MenuItem>) sameGroupItems) {
                     selectedInGroup += sameGroupItem.getQtyIntZ();
                  }

                  String quantity;
                  Integer parsedQuantity;
                  int requiredInGroup;
                  // A missing or non-numeric group quantity counts as 0, so such a group passes
                  // only when its items' quantities total 0.
                  if (itemGroup != null && (quantity = itemGroup.getQuantity()) != null && (parsedQuantity = StringsKt.toIntOrNull(quantity)) != null) {
                     requiredInGroup = parsedQuantity;
                  } else {
                     requiredInGroup = 0;
                  }

                  // Group totals must match exactly: a group of quantity 3 fails with 4 chosen
                  // just as it does with 2.
                  if (requiredInGroup == selectedInGroup) {
                     continue;
                  }

                  // The alert uses the group's raw quantity string and name; Java string
                  // concatenation renders a null part as "null".
                  String pleaseSelect = fragment.getString(R.string.pleaseSelect);
                  Group quantityGroup = groupedItem.getGroup();
                  String groupQuantityText = quantityGroup != null ? quantityGroup.getQuantity() : null;
                  Group nameGroup = groupedItem.getGroup();
                  DialogExtensions.showFragmentAlert(
                     fragment,
                     pleaseSelect + " " + groupQuantityText + " " + (nameGroup != null ? nameGroup.getGroup_name() : null)
                  );
                  groupsValid = false;
                  break;
               }

               if (groupsValid) {
                  if (!menuItems.isEmpty()) {
                     Iterator ungroupedIterator = menuItems.iterator();
                     while (ungroupedIterator.hasNext() && ((MenuItem) ungroupedIterator.next()).getGroup() == null) {
                     }
                  }

                  // true when no item belongs to a group
                  boolean allUngrouped = true;
                  // An empty menu list leaves allUngrouped true.
                  if (!menuItems.isEmpty()) {
                     Iterator groupCheckIterator = menuItems.iterator();
                     while (groupCheckIterator.hasNext()) {
                        if (((MenuItem) groupCheckIterator.next()).getGroup() != null) {
                           allUngrouped = false;
                           break;
                        }
                     }
                  }

                  boolean countsValid;
                  // The plain counts apply only when no item has a group: meals must equal
                  // requiredMeals and snacks optionalMeals exactly, and the alert names only
                  // requiredMeals. Example: requiredMeals 2 and optionalMeals 0 with two meals and
                  // one snack fails.
                  if (allUngrouped && (mealCount != requiredMeals || snackCount != optionalMeals)) {
                     DialogExtensions.showFragmentAlert(
                        fragment,
                        fragment.getString(R.string.please_select_n_Meals____else_default, Integer.valueOf(requiredMeals))
                     );
                     countsValid = false;
                  } else {
                     countsValid = true;
                  }

                  if (countsValid) {
                     // Commit step: the same copy as in the skip path, but the date is marked "Y"
                     // and its group flags set, so a later empty selection on this date is treated
                     // as undoing it.
                     for (MenuItem item : (List<MenuItem>) menuItems) {
                        if (item != null) {
                           item.setSelected(item.isSelectedInView());
                        }

                        if (item.isSelected()) {
                           item.setQuantity(Integer.valueOf(item.getQtyIntZ()).toString());
                        }
                     }

                     BaseBundle arguments = fragment.getArguments();
                     if (!Objects.equals(arguments != null ? arguments.getString("fixed_status") : null, "1")) {
                        if (dateMenu != null) {
                           dateMenu.setSeleted("Y");
                        }

                        if (dateMenu != null) {
                           Iterable doneMenu = dateMenu.getMenu();
                           if (doneMenu != null) {
                              for (MenuItem item : (Iterable<MenuItem>) doneMenu) {
                                 item.setGroupSelectionDone(true);
                              }
                           }
                        }
                     }

                     if (dateMenu != null) {
                        dateMenu.isSeleted();
                     }

                     Objects.toString(dateMenu);
                     // A first-time day pick (no status check, skip dialog enabled, not basket
                     // mode, not reselection) finishes through the fragment's doneOnOneDay after
                     // marking the first sub-date of the delivery menu "Y".
                     if (!checkStatus && showSkipDialog && !isBasketMode) {
                        Bundle reselectionArguments = fragment.getArguments();
                        if (!(reselectionArguments != null && reselectionArguments.getBoolean("isReSelection"))) {
                           ResponseDELIVERYMENU deliveryMenu = fragment.getEs();
                           List<DeliveryDatesItem> deliveryDates;
                           DeliveryDatesItem deliveryDate;
                           List<SingleListItem> singleList;
                           SingleListItem singleItem;
                           List<SubDatesArrayItem> subDatesArray;
                           SubDatesArrayItem firstSubDate;
                           // Walks the first delivery date, its first single-list entry and that
                           // entry's first sub-date; each list in the chain must be non-empty,
                           // since get(0) is used on it.
                           if (deliveryMenu != null
                              && (deliveryDates = deliveryMenu.getDeliveryDates()) != null
                              && (deliveryDate = deliveryDates.get(0)) != null
                              && (singleList = deliveryDate.getSingleList()) != null
                              && (singleItem = singleList.get(0)) != null
                              && (subDatesArray = singleItem.getSubDatesArray()) != null) {
                              firstSubDate = subDatesArray.get(0);
                           } else {
                              firstSubDate = null;
                           }

                           if (firstSubDate != null) {
                              firstSubDate.setSeleted("Y");
                           }

                           fragment.doneOnOneDay();
                           return;
                        }
                     }

                     BaseBundle keyArguments = fragment.getArguments();
                     String requestKey;
                     if (keyArguments != null) {
                        requestKey = keyArguments.getString("req_key");
                     } else {
                        requestKey = null;
                     }

                     // This request key saves through MealSelectionSaveCoroutine, which receives
                     // the key and the date menu, instead of returning a result here; it runs in
                     // the view lifecycle scope, so it is cancelled if the view is destroyed.
                     if (Objects.equals(requestKey, "updateFridayOnThursdayMenu")) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MealSelectionSaveCoroutine(fragment, dateMenu, requestKey, null));
                        return;
                     }

                     // Any other key receives DATE_MENU as a fragment result before navigating
                     // back; with no key the screen simply navigates back.
                     if (requestKey != null) {
                        FragmentKt.setFragmentResult(fragment, requestKey, BundleUtils.createBundle(new kotlin.Pair<>("DATE_MENU", dateMenu)));
                     }

                     NavHostFragment.findNavController(fragment).navigateUp();
                     return;
                  }
               }

               return;
            }

            return;
         }

         // A status check with a flag other than "1" just leaves the screen.
         NavHostFragment.findNavController(fragment).navigateUp();
      }
   }
}
