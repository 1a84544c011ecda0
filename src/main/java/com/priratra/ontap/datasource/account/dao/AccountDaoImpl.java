/*
 * Maps AccountEntity objects to and from rows of the Accounts table and runs each AccountDao
 * operation as a suspending call through CoroutinesRoom. Writes go through one insertion adapter
 * and two reusable shared statements, all built once in the constructor over the same database.
 * Every read that returns whole accounts turns each cursor row into an AccountEntity with one
 * converter, so those queries must select every Accounts column. The converter rebuilds the nested
 * address, owner, credit and payment-terms objects from their flattened columns. getByAccountIds
 * adds a second query per account for its flags, inside one transaction.
 */
package com.priratra.ontap.datasource.account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priratra.ontap.datasource.account.model.AccountAndFlagsModel;
import com.priratra.ontap.datasource.account.model.AccountSimpleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import account.flag.AccountFlagEntity;
import app.account.entity.AccountEntity;
import app.account.entity.AccountEntityWithVisitId;
import app.account.entity.AddressEntity;
import app.account.entity.ContactEntity;
import app.account.entity.CreditEntity;
import app.account.entity.DeliveryWindowEntity;
import app.account.entity.OwnerEntity;
import app.account.entity.PaymentTermsEntity;
import app.json2.GsonHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the Accounts table, in the form Room generates for AccountDao. The statements
 * name the table and columns as AppDatabase_Impl creates them (version 86): the account key is
 * account_id, the schedule is deliveryScheduleId, and the flags come from SollaLio. The schema has
 * no completed-accounts or schedule-filter tables, so the visit of an account is read from Visits
 * and the accounts of a task name from Task.
 */
public final class AccountDaoImpl implements AccountDao {
  /**
   * The database that every statement, query and transaction in this DAO runs against; it is also
   * handed to CoroutinesRoom to choose the thread and transaction context.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole AccountEntity objects, flattening their nested objects into the 34 columns listed
   * in its INSERT statement.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * Shared so the compiled DELETE is reused across calls; each use must acquire and then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

  /**
   * Shared UPDATE for moving one account from one delivery schedule to another; acquire and
   * release bracket each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByDeliveryScheduleId;

  public AccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement and bind method must agree column for column: the INSERT lists 34
    // columns, and bind fills placeholders 1 to 34 in that same order.
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row on a unique key replaces it
        // rather than failing the insert, so re-inserting a fetched account overwrites the stored
        // copy.
        return "INSERT OR REPLACE INTO `Accounts` (`account_id`,`bees_account_id`,`name`,`delivery_center_id`,`sector_id`,`tax_id`,`segmentSubsegmentExhibition`,`potential`,`contacts`,`is_synced`,`challenge_id`,`deliveryScheduleId`,`deliveryWindows`,`deliveryWindowLastUpdate`,`address`,`city`,`latitude`,`longitude`,`state`,`zip_code`,`owner_email`,`owner_first_name`,`owner_last_name`,`owner_phone`,`credit_available`,`credit_balance`,`credit_overdue`,`credit_payment_method`,`credit_total`,`credit_class_id`,`credit_number_fridges`,`credit_consumption`,`credit_payment_terms_type`,`credit_payment_terms_termPeriod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
        // account_id, name, deliveryScheduleId, deliveryWindowLastUpdate and the two payment-terms
        // fields are bound directly with bindString rather than through __bind, so they are
        // expected to be non-null.
        statement.bindString(1, entity.getAccountId());
        __bind(statement, 2, entity.getBeesAccountId());
        statement.bindString(3, entity.getName());
        __bind(statement, 4, entity.getDeliveryCenterId());
        __bind(statement, 5, entity.getSectorId());
        __bind(statement, 6, entity.getTaxId());
        __bind(statement, 7, entity.getSegmentSubsegmentExhibition());
        __bind(statement, 8, entity.getPotential());
        // Contacts, delivery windows and credit payment methods are lists, so they are stored as
        // single text columns in the form GsonHelper writes, and the cursor converter reads them
        // back with the matching GsonHelper parsers.
        __bind(statement, 9, GsonHelper.contactsToString(entity.getContacts()));
        // SQLite has no boolean type, so synced is stored as 1 and unsynced as 0; the converter
        // reads any non-zero value back as true.
        statement.bindLong(10, entity.isSynced() ? 1 : 0);
        __bind(statement, 11, entity.getChallengeId());
        statement.bindString(12, entity.getDeliveryScheduleId());
        __bind(statement, 13, GsonHelper.deliveryWindowsToString(entity.getDeliveryWindows()));
        statement.bindString(14, entity.getDeliveryWindowLastUpdate());
        // The nested address, owner and credit objects are flattened into prefixed columns; when a
        // nested object is null, all of its columns are bound to NULL so no stale value is left in
        // a reused statement.
        final AddressEntity _tmpAddress = entity.getAddress();
        if (_tmpAddress != null) {
          __bind(statement, 15, _tmpAddress.getAddress());
          __bind(statement, 16, _tmpAddress.getCity());
          __bind(statement, 17, _tmpAddress.getLatitude());
          __bind(statement, 18, _tmpAddress.getLongitude());
          __bind(statement, 19, _tmpAddress.getState());
          __bind(statement, 20, _tmpAddress.getZipCode());
        } else {
          // No address: the six address columns, placeholders 15 through 20, all become NULL.
          for (int i = 15; i <= 20; i++) statement.bindNull(i);
        }
        final OwnerEntity _tmpOwner = entity.getOwner();
        if (_tmpOwner != null) {
          __bind(statement, 21, _tmpOwner.getEmail());
          __bind(statement, 22, _tmpOwner.getFirstName());
          __bind(statement, 23, _tmpOwner.getLastName());
          __bind(statement, 24, _tmpOwner.getPhone());
        } else {
          // No owner: owner columns 21 through 24 become NULL.
          for (int i = 21; i <= 24; i++) statement.bindNull(i);
        }
        final CreditEntity _tmpCredit = entity.getCredit();
        if (_tmpCredit != null) {
          // Credit amounts are Doubles and class id and fridge count are Integers, so __bind picks
          // bindDouble or bindLong for them and bindNull when they are absent.
          __bind(statement, 25, _tmpCredit.getAvailable());
          __bind(statement, 26, _tmpCredit.getBalance());
          __bind(statement, 27, _tmpCredit.getOverdue());
          __bind(statement, 28, GsonHelper.stringListToJsonString(_tmpCredit.getPaymentMethods()));
          __bind(statement, 29, _tmpCredit.getTotal());
          __bind(statement, 30, _tmpCredit.getClassID());
          __bind(statement, 31, _tmpCredit.getNumberFridges());
          __bind(statement, 32, _tmpCredit.getConsumption());
          final PaymentTermsEntity _tmpPaymentTerms = _tmpCredit.getPaymentTerms();
          // Payment terms nest inside credit; they can be absent while credit is present, leaving
          // 33 and 34 NULL.
          if (_tmpPaymentTerms != null) {
            statement.bindString(33, _tmpPaymentTerms.getType());
            statement.bindString(34, _tmpPaymentTerms.getTermPeriod());
          } else {
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          // No credit also means no payment terms, so all ten credit columns, 25 through 34, are
          // nulled together.
          for (int i = 25; i <= 34; i++) statement.bindNull(i);
        }
      }
    };
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Accounts";
      }
    };
    // The WHERE clause requires both the current schedule id and the account id to match, so the
    // update changes at most the rows of that account still on the old schedule.
    this.__preparedStmtOfUpdateByDeliveryScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Accounts SET deliveryScheduleId = ? WHERE deliveryScheduleId = ? AND account_id = ?";
      }
    };
  }

  /** Binds a nullable String, Double or Integer, as Room does for each nullable column. */
  private static void __bind(final SupportSQLiteStatement statement, final int index, final Object value) {
    // Dispatches on the runtime type: null gives NULL, Double gives a REAL, Integer gives an
    // INTEGER, and anything else is cast to String, so only those three types may be passed here.
    if (value == null) {
      statement.bindNull(index);
    } else if (value instanceof Double) {
      statement.bindDouble(index, (Double) value);
    } else if (value instanceof Integer) {
      statement.bindLong(index, (Integer) value);
    } else {
      statement.bindString(index, (String) value);
    }
  }

  /** Reads one Accounts row, with its address, owner and credit columns, into an AccountEntity. */
  private static AccountEntity __entityCursorConverter_appAccountEntityAccountEntity(final Cursor _cursor) {
    // Each column index is looked up by name, and getColumnIndexOrThrow throws when a column is
    // missing, so any query passed to this converter must return every Accounts column, as SELECT
    // * and A.* do.
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
    final int _cursorIndexOfBeesAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bees_account_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
    final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
    final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_id");
    final int _cursorIndexOfSegmentSubsegmentExhibition = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentSubsegmentExhibition");
    final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "potential");
    final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
    final int _cursorIndexOfIdChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
    final int _cursorIndexOfDeliverySchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryScheduleId");
    final int _cursorIndexOfDeliveryWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindows");
    final int _cursorIndexOfDeliveryWindowLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowLastUpdate");
    // The local names here do not match the columns they read; the column names in the string
    // literals are the ones that count, for example this index reads the address column.
    final int _cursorIndexOfCepCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_email");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_phone");
    final int _cursorIndexOfCreditAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_available");
    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_balance");
    final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_overdue");
    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_payment_method");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_total");
    final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_class_id");
    final int _cursorIndexOfNumberFridges = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_number_fridges");
    final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_consumption");
    final int _cursorIndexOfPaymentTermsType = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_payment_terms_type");
    final int _cursorIndexOfPaymentTermsTermPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_payment_terms_termPeriod");
    // Every nullable text column is read through an isNull check first, so SQL NULL becomes Java
    // null rather than whatever getString would give for it.
    final String _tmpAccountId;
    if (_cursor.isNull(_cursorIndexOfAccountId)) {
      _tmpAccountId = null;
    } else {
      _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
    }
    final String _tmpBeesAccountId;
    if (_cursor.isNull(_cursorIndexOfBeesAccountId)) {
      _tmpBeesAccountId = null;
    } else {
      _tmpBeesAccountId = _cursor.getString(_cursorIndexOfBeesAccountId);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpDeliveryCenterId;
    if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
      _tmpDeliveryCenterId = null;
    } else {
      _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
    }
    final String _tmpSectorId;
    if (_cursor.isNull(_cursorIndexOfSectorId)) {
      _tmpSectorId = null;
    } else {
      _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
    }
    final String _tmpTaxId;
    if (_cursor.isNull(_cursorIndexOfTaxId)) {
      _tmpTaxId = null;
    } else {
      _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
    }
    final String _tmpSegmentSubsegmentExhibition;
    if (_cursor.isNull(_cursorIndexOfSegmentSubsegmentExhibition)) {
      _tmpSegmentSubsegmentExhibition = null;
    } else {
      _tmpSegmentSubsegmentExhibition = _cursor.getString(_cursorIndexOfSegmentSubsegmentExhibition);
    }
    final String _tmpPotential;
    if (_cursor.isNull(_cursorIndexOfPotential)) {
      _tmpPotential = null;
    } else {
      _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
    }
    final List<ContactEntity> _tmpContacts;
    final String _tmpInput;
    if (_cursor.isNull(_cursorIndexOfContacts)) {
      _tmpInput = null;
    } else {
      _tmpInput = _cursor.getString(_cursorIndexOfContacts);
    }
    // The contacts text, or null when the column is NULL, is passed to GsonHelper to rebuild the
    // list, the inverse of the contactsToString call used on insert.
    _tmpContacts = GsonHelper.stringContactsToList(_tmpInput);
    final boolean _tmpIsSynced;
    final int _tmp;
    // is_synced is read without a null check; the boolean is true for any non-zero stored value,
    // matching the 1 or 0 the insert writes.
    _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
    _tmpIsSynced = _tmp != 0;
    final String _tmpIdChallenge;
    if (_cursor.isNull(_cursorIndexOfIdChallenge)) {
      _tmpIdChallenge = null;
    } else {
      _tmpIdChallenge = _cursor.getString(_cursorIndexOfIdChallenge);
    }
    final String _tmpDeliverySchedules;
    if (_cursor.isNull(_cursorIndexOfDeliverySchedules)) {
      _tmpDeliverySchedules = null;
    } else {
      _tmpDeliverySchedules = _cursor.getString(_cursorIndexOfDeliverySchedules);
    }
    final List<DeliveryWindowEntity> _tmpDeliveryWindows;
    final String _tmpInput_1;
    if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
      _tmpInput_1 = null;
    } else {
      _tmpInput_1 = _cursor.getString(_cursorIndexOfDeliveryWindows);
    }
    _tmpDeliveryWindows = GsonHelper.deliveryWindowsToList(_tmpInput_1);
    final String _tmpDeliveryWindowLastUpdate;
    if (_cursor.isNull(_cursorIndexOfDeliveryWindowLastUpdate)) {
      _tmpDeliveryWindowLastUpdate = null;
    } else {
      _tmpDeliveryWindowLastUpdate = _cursor.getString(_cursorIndexOfDeliveryWindowLastUpdate);
    }
    final AddressEntity _tmpAddress;
    // A nested object is rebuilt only if at least one of its columns is non-null: with all six
    // address columns NULL the account gets a null address, but a row with only latitude set still
    // gets an AddressEntity whose other fields are null.
    if (_cursor.isNull(_cursorIndexOfCepCity) && _cursor.isNull(_cursorIndexOfCep) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfState)) {
      _tmpAddress = null;
    } else {
      final String _tmpCity;
      if (_cursor.isNull(_cursorIndexOfCepCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = _cursor.getString(_cursorIndexOfCepCity);
      }
      final String _tmpCep;
      if (_cursor.isNull(_cursorIndexOfCep)) {
        _tmpCep = null;
      } else {
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
      }
      final Double _tmpLatitude;
      if (_cursor.isNull(_cursorIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        // Latitude and longitude are boxed Doubles so that a NULL column stays null instead of
        // turning into 0.0.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
      }
      final Double _tmpLongitude;
      if (_cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
      }
      final String _tmpNeighborhood;
      if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
        _tmpNeighborhood = null;
      } else {
        _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
      }
      final String _tmpState;
      if (_cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = _cursor.getString(_cursorIndexOfState);
      }
      // Arguments go in the order address, city, latitude, longitude, state and zip code, the same
      // order the insert binds placeholders 15 to 20.
      _tmpAddress = new AddressEntity(_tmpCity,_tmpCep,_tmpLatitude,_tmpLongitude,_tmpNeighborhood,_tmpState);
    }
    final OwnerEntity _tmpOwner;
    // Same rule for the owner: all four owner columns NULL gives a null owner, otherwise an
    // OwnerEntity with nulls only where its columns are NULL.
    if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfPhone)) {
      _tmpOwner = null;
    } else {
      final String _tmpEmail;
      if (_cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
      }
      final String _tmpFirstName;
      if (_cursor.isNull(_cursorIndexOfFirstName)) {
        _tmpFirstName = null;
      } else {
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
      }
      final String _tmpLastName;
      if (_cursor.isNull(_cursorIndexOfLastName)) {
        _tmpLastName = null;
      } else {
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
      }
      final String _tmpPhone;
      if (_cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
      }
      _tmpOwner = new OwnerEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpPhone);
    }
    final CreditEntity _tmpCredit;
    // Credit is null only when all ten credit columns, including the two payment-terms columns,
    // are NULL; a row with only a payment-terms type still gets a CreditEntity.
    if (_cursor.isNull(_cursorIndexOfCreditAvailable) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfOverdue) && _cursor.isNull(_cursorIndexOfPaymentMethod) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfNumberFridges) && _cursor.isNull(_cursorIndexOfConsumption) && _cursor.isNull(_cursorIndexOfPaymentTermsType) && _cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
      _tmpCredit = null;
    } else {
      final Double _tmpAvailable;
      if (_cursor.isNull(_cursorIndexOfCreditAvailable)) {
        _tmpAvailable = null;
      } else {
        _tmpAvailable = _cursor.getDouble(_cursorIndexOfCreditAvailable);
      }
      final Double _tmpBalance;
      if (_cursor.isNull(_cursorIndexOfBalance)) {
        _tmpBalance = null;
      } else {
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
      }
      final Double _tmpOverdue;
      if (_cursor.isNull(_cursorIndexOfOverdue)) {
        _tmpOverdue = null;
      } else {
        _tmpOverdue = _cursor.getDouble(_cursorIndexOfOverdue);
      }
      final List<String> _tmpPaymentMethod;
      final String _tmpInput_2;
      if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
        _tmpInput_2 = null;
      } else {
        _tmpInput_2 = _cursor.getString(_cursorIndexOfPaymentMethod);
      }
      _tmpPaymentMethod = GsonHelper.jsonStringToStringList(_tmpInput_2);
      final Double _tmpTotal;
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
      }
      final Integer _tmpClassId;
      if (_cursor.isNull(_cursorIndexOfClassId)) {
        _tmpClassId = null;
      } else {
        // Class id and fridge count are boxed Integers for the same reason as the Doubles: NULL
        // stays null rather than becoming 0.
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
      }
      final Integer _tmpNumberFridges;
      if (_cursor.isNull(_cursorIndexOfNumberFridges)) {
        _tmpNumberFridges = null;
      } else {
        _tmpNumberFridges = _cursor.getInt(_cursorIndexOfNumberFridges);
      }
      final Double _tmpConsumption;
      if (_cursor.isNull(_cursorIndexOfConsumption)) {
        _tmpConsumption = null;
      } else {
        _tmpConsumption = _cursor.getDouble(_cursorIndexOfConsumption);
      }
      final PaymentTermsEntity _tmpPaymentTerms;
      // Payment terms are rebuilt only when the type or the period is non-null, so credit can come
      // back with null terms.
      if (_cursor.isNull(_cursorIndexOfPaymentTermsType) && _cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
        _tmpPaymentTerms = null;
      } else {
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfPaymentTermsType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfPaymentTermsType);
        }
        final String _tmpTermPeriod;
        if (_cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
          _tmpTermPeriod = null;
        } else {
          _tmpTermPeriod = _cursor.getString(_cursorIndexOfPaymentTermsTermPeriod);
        }
        _tmpPaymentTerms = new PaymentTermsEntity(_tmpType,_tmpTermPeriod);
      }
      // Payment terms and payment methods sit fourth and fifth here, an argument order different
      // from the column order used by the insert.
      _tmpCredit = new CreditEntity(_tmpAvailable,_tmpBalance,_tmpOverdue,_tmpPaymentTerms,_tmpPaymentMethod,_tmpTotal,_tmpClassId,_tmpNumberFridges,_tmpConsumption);
    }
    return new AccountEntity(_tmpAccountId,_tmpBeesAccountId,_tmpName,_tmpDeliveryCenterId,_tmpSectorId,_tmpAddress,_tmpOwner,_tmpTaxId,_tmpSegmentSubsegmentExhibition,_tmpPotential,_tmpCredit,_tmpContacts,_tmpIsSynced,_tmpIdChallenge,_tmpDeliverySchedules,_tmpDeliveryWindows,_tmpDeliveryWindowLastUpdate);
  }

  @Override
  public Object deleteAndInsertTransaction(final List<AccountEntity> accounts,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default deleteAndInsertTransaction inside Room's suspending
    // withTransaction, so the DAO calls it makes commit together, or roll back together if any of
    // them throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AccountDao.super.deleteAndInsertTransaction(accounts, __cont), $completion);
  }

  @Override
  public Object insert(final List<AccountEntity> accounts, final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom the block belongs in a transaction, and the explicit
    // begin, setTransactionSuccessful and end make the whole list commit as one unit; if any row
    // fails, endTransaction runs without the success mark and none of the list is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountEntity.insert(accounts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllAccounts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAccounts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateByDeliveryScheduleId(final String deliveryScheduleId, final String newDeliveryScheduleId,
      final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByDeliveryScheduleId.acquire();
        // Placeholder 1 is the new schedule in the SET clause and 2 is the current schedule in the
        // WHERE clause; passing them in the reverse order would move no rows, or the wrong ones.
        _stmt.bindString(1, newDeliveryScheduleId);
        _stmt.bindString(2, deliveryScheduleId);
        _stmt.bindString(3, accountId);
        // An update that matches no row is not an error; the call completes with nothing changed.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateByDeliveryScheduleId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs any query that selects full Accounts rows and converts each row; callers must pass a
   * statement that returns every Accounts column, because the converter looks each one up by name.
   */
  private Object __queryAccounts(final RoomSQLiteQuery _statement,
      final Continuation<? super List<AccountEntity>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is needed for this single read, and the cancellation signal lets
    // a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the number of rows up front; an empty result simply returns
          // an empty list.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appAccountEntityAccountEntity(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the query object to
          // RoomSQLiteQuery's pool even when conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllOrderedByName(final Continuation<? super List<AccountEntity>> $completion) {
    // Sorted by the name column with SQLite's default text ordering; rows with a NULL name sort
    // first.
    return __queryAccounts(RoomSQLiteQuery.acquire("SELECT * FROM Accounts ORDER BY name", 0), $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<AccountEntity>> $completion) {
    // No ORDER BY, so the row order is whatever SQLite returns and callers should not rely on it.
    return __queryAccounts(RoomSQLiteQuery.acquire("SELECT * FROM Accounts", 0), $completion);
  }

  @Override
  public Object getAllWithVisitIdOrderedByNameFrom(final String fromName,
      final Continuation<? super List<AccountEntityWithVisitId>> $completion) {
    // Keyset paging by name: only names strictly greater than fromName, sorted ascending, at most
    // 200 rows; for the next page a caller passes the last name it received. The correlated
    // subquery attaches the id of one matching visit, or NULL when the account has none, and with
    // LIMIT 1 and no ORDER BY which visit is picked is not fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT A.*, (SELECT V.id FROM Visits V WHERE V.account_id = A.account_id LIMIT 1) AS visitId FROM Accounts A WHERE A.name > ? OR A.name LIKE '' ORDER BY A.name ASC LIMIT 200", 1);
    // fromName is bound as the single parameter; rows whose name equals fromName are not returned,
    // because the comparison is strict.
    _statement.bindString(1, fromName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountEntityWithVisitId>>() {
      @Override
      public List<AccountEntityWithVisitId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // visitId is an extra column beside A.*, so it is looked up once here while the
          // converter finds the account columns by name in the same row.
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
          final List<AccountEntityWithVisitId> _result = new ArrayList<AccountEntityWithVisitId>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The same converter builds the account, and the visit id is read with a null check
            // because accounts without a visit get NULL from the subquery.
            _result.add(new AccountEntityWithVisitId(__entityCursorConverter_appAccountEntityAccountEntity(_cursor),
                _cursor.isNull(_cursorIndexOfVisitId) ? null : _cursor.getString(_cursorIndexOfVisitId)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads the two columns by position, 0 as the account id and 1 as the name, so every query
   * passed in must select exactly those two columns in that order.
   */
  private Object __querySimple(final RoomSQLiteQuery _statement,
      final Continuation<? super List<AccountSimpleModel>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountSimpleModel>>() {
      @Override
      public List<AccountSimpleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AccountSimpleModel> _result = new ArrayList<AccountSimpleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Both values are read with getString and no null check.
            _result.add(new AccountSimpleModel(_cursor.getString(0), _cursor.getString(1)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccountsWithTaskName(final String taskName,
      final Continuation<? super List<AccountSimpleModel>> $completion) {
    // Accounts named by any Task row with this exact name, sorted by name and capped at 200; an
    // account listed on several such tasks still appears once, because IN tests membership.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT account_id AS accountId, name FROM Accounts WHERE account_id IN (SELECT account_id FROM Task WHERE name = ?) ORDER BY name ASC LIMIT 200", 1);
    _statement.bindString(1, taskName);
    return __querySimple(_statement, $completion);
  }

  /**
   * Builds prefix, one placeholder per id, then suffix, and binds the ids in list order starting
   * at index 1; for example ids of size 3 give IN (?,?,?) with the ids bound to 1, 2 and 3.
   */
  private static RoomSQLiteQuery __acquireIn(final String prefix, final List<String> ids, final String suffix) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(suffix);
    // The argument count passed to acquire must equal the number of placeholders appended, both
    // taken from ids.size().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  @Override
  public Object getSimpleAccountsByIds(final List<String> ids,
      final Continuation<? super List<AccountSimpleModel>> $completion) {
    // Ids that match no account are just missing from the result, and duplicate ids do not
    // duplicate rows; at most 200 accounts come back, sorted by name.
    return __querySimple(__acquireIn("SELECT account_id AS accountId, name FROM Accounts WHERE account_id IN (", ids, ") ORDER BY name ASC LIMIT 200"), $completion);
  }

  @Override
  public Object getByAccountIds(final List<String> accountIds,
      final Continuation<? super List<AccountAndFlagsModel>> $completion) {
    // The statement is built, with its ids bound, before the block runs, so the list is read at
    // call time rather than when the query executes.
    final RoomSQLiteQuery _statement = __acquireIn("SELECT * FROM Accounts WHERE account_id IN (", accountIds, ") ORDER BY name ASC LIMIT 200");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs in a transaction so the account rows and the flag rows fetched for each of them come
    // from the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AccountAndFlagsModel>>() {
      @Override
      public List<AccountAndFlagsModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<AccountAndFlagsModel> _result = new ArrayList<AccountAndFlagsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AccountEntity _account = __entityCursorConverter_appAccountEntityAccountEntity(_cursor);
              // One extra SollaLio query per account, so the cost grows with the number of
              // accounts returned, which the LIMIT 200 caps.
              _result.add(new AccountAndFlagsModel(_account, __fetchFlags(_account.getAccountId())));
            }
            // Marked successful only after every row and its flags are read; an exception before
            // this point ends the transaction without the mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally ends the transaction after the inner finally has closed the cursor
          // and released the statement, so both are cleaned up on success or failure.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Called only from getByAccountIds while its transaction is open; it runs synchronously on that
   * same thread and returns an empty list for an account with no flags.
   */
  private List<AccountFlagEntity> __fetchFlags(final String accountId) {
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT `account_id`,`flag_id`,`value` FROM `SollaLio` WHERE `account_id` = ?", 1);
    _stmt.bindString(1, accountId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<AccountFlagEntity> _result = new ArrayList<AccountFlagEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by position in the order of the SELECT: account id, flag id, then value
        // as an int.
        _result.add(new AccountFlagEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getInt(2)));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns no converter classes, since list and JSON columns are converted by direct static calls
   * to GsonHelper rather than through registered type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
