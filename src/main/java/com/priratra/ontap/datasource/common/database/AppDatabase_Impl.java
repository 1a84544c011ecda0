/*
 * Holds one SQLite schema of 30 tables and hands out lazily built DAO objects, each constructed
 * with this database instance and cached for reuse. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema at version 86, and it stores and
 * checks an identity hash in room_master_table. createInvalidationTracker names the same tables so
 * observers are told about writes, and clearAllTables empties them all in one transaction before
 * checkpointing and compacting the file. Every SQL statement branches on whether the handle is a
 * platform SQLiteDatabase and routes that case through New Relic's SQLiteInstrumentation. The
 * table lists in the create, drop, clear, tracker and validation code must stay in step with one
 * another.
 */
package com.priratra.ontap.datasource.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priratra.ontap.datasource.account.dao.AccountDao;
import com.priratra.ontap.datasource.account.dao.AccountDaoImpl;
import com.priratra.ontap.datasource.sollalio.dao.AccountFlagDaoImpl;
import com.priratra.ontap.datasource.coins.dao.CoinsDao;
import com.priratra.ontap.datasource.coins.dao.CoinsDaoImpl;
import com.priratra.ontap.datasource.endroute.dao.EndRouteJustificationDao;
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDao;
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDaoImpl;
import com.priratra.ontap.datasource.orders.dao.OrderDao;
import com.priratra.ontap.datasource.orders.dao.OrderDaoImpl;
import com.priratra.ontap.datasource.midalin.dao.MidaLinDao;
import com.priratra.ontap.datasource.midalin.dao.FlexibleKpiDao;
import com.priratra.ontap.datasource.midalin.dao.ResponseCategoryMidaLinDao;
import com.priratra.ontap.datasource.midalin.dao.ResponseCategoryMidaLinDaoImpl;
import com.priratra.ontap.datasource.midalin.dao.RevenueChartDao;
import com.priratra.ontap.datasource.midalin.dao.RevenueChartDaoImpl;
import com.priratra.ontap.datasource.profile.dao.BdrProfileDaoImpl;
import com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDaoImpl;
import com.priratra.ontap.datasource.rewards.dao.RewardsDao;
import com.priratra.ontap.datasource.rewards.dao.RewardsDaoImpl;
import com.priratra.ontap.datasource.taskcoverage.dao.CoverageTaskDao;
import com.priratra.ontap.datasource.taskcoverage.dao.CoverageTaskDaoImpl;
import com.priratra.ontap.datasource.taskhistory.dao.TaskHistoryDao;
import com.priratra.ontap.datasource.taskhistory.dao.TaskHistoryDaoImpl;
import com.priratra.ontap.datasource.melrerio.dao.MelreRioDaoImpl;
import com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDaoImpl;
import com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDaoImpl;
import com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDaoImpl;
import com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDaoImpl;
import com.priratra.ontap.datasource.tasks.dao.SubTaskDaoImpl;
import com.priratra.ontap.datasource.tasks.dao.TaskDao;
import com.priratra.ontap.datasource.tasks.dao.TaskDaoImpl;
import com.priratra.ontap.datasource.tickets.dao.TicketDao;
import com.priratra.ontap.datasource.tickets.dao.TicketDaoImpl;
import com.priratra.ontap.datasource.syviRel.dao.SyviRelDao;
import com.priratra.ontap.datasource.syviRel.dao.SyviRelDaoImpl;
import com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao;
import com.priratra.ontap.datasource.dorderia.dao.DordeRiaDaoImpl;
import com.priratra.ontap.datasource.visit.dao.VisitDao;
import com.priratra.ontap.datasource.visit.dao.VisitDaoImpl;
import com.priratra.ontap.datasource.selnedor.dao.SelneDorDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.flags.FlagProvider;
import shared.SharedDaoImpl;

/**
 * Overrides AppDatabase's DAO accessors and the RoomDatabase schema hooks; the annotation comes
 * from New Relic's Android agent, the same library whose SQLiteInstrumentation wraps the
 * platform-database branch of every statement below.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is assigned at most once by its accessor, and nothing in this
   * class resets it. volatile is what makes the double-checked locking in the accessors correct: a
   * thread reading the field without the lock sees either null or a fully constructed object,
   * never a partly built one.
   */
  private volatile AccountDao _accountDao;

  private volatile com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao _taskPhotoDao;

  private volatile VisitDao _visitDao;

  private volatile com.priratra.ontap.datasource.melrerio.dao.MelreRioDao _melreRioDao;

  private volatile com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao _melreRioOptionDao;

  /**
   * Typed SurveyQuestionDao, but filled by the accessor named subTaskDao with a SubTaskDaoImpl, so
   * the field, method and class names do not line up.
   */
  private volatile com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao _surveyQuestionDao;

  private volatile TaskDao _taskDao;

  private volatile com.priratra.ontap.datasource.selnedor.dao.SelneDorDao _selneDorDao;

  private volatile SyviRelDao _syviRelDao;

  private volatile OrderDao _orderDao;

  /**
   * Named _accountFlagDao but typed SollaLioDao; sollaLioDao() fills it with an AccountFlagDaoImpl
   * instance.
   */
  private volatile com.priratra.ontap.datasource.sollalio.dao.SollaLioDao _accountFlagDao;

  /**
   * Typed ProfileDao; bdrProfileDao() fills it with a BdrProfileDaoImpl.
   */
  private volatile com.priratra.ontap.datasource.profile.dao.ProfileDao _bdrProfileDao;

  private volatile ResponseCategoryMidaLinDao _responseCategoryMidaLinDao;

  private volatile TicketDao _ticketDao;

  /**
   * Filled by endRouteDao() with an EndRouteJustificationDao, a class that has no Impl suffix.
   */
  private volatile com.priratra.ontap.datasource.endroute.dao.EndRouteDao _endRouteDao;

  private volatile TaskHistoryDao _taskHistoryDao;

  private volatile com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao _bdrTaskHistoryDao;

  private volatile com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao _taskOverviewDao;

  private volatile com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao _photoSubTaskDao;

  private volatile com.priratra.ontap.datasource.rewards.dao.RewardsDao _rewardsDao;

  private volatile CoinsDao _coinsDao;

  private volatile DordeRiaDao _dordeRiaDao;

  private volatile KpiTypeDao _kpiTypeDao;

  /**
   * Typed MidaLinDao but named after flexible KPIs; flexibleKpisDao() fills it with a
   * FlexibleKpiDao.
   */
  private volatile MidaLinDao _flexibleKpisDao;

  private volatile CoverageTaskDao _coverageTaskDao;

  private volatile RevenueChartDao _revenueChartDao;

  /**
   * Typed FlagProvider and named _sharedDao; sharedDao() fills it with a SharedDaoImpl, and
   * getRequiredTypeConverters lists no converters for this type.
   */
  private volatile FlagProvider _sharedDao;

  /**
   * Every accessor below follows the same shape: read the volatile field once without locking and
   * return it if set; otherwise lock on this database, check again, and build the implementation
   * only if it is still null. Two threads racing on first use therefore get the same object, and
   * once the field is set later calls never lock. All accessors share one monitor, the database
   * itself, so a slow constructor briefly holds up the first call to any other accessor.
   */
  @Override
  public AccountDao accountDao() {
    // Fast path: because the field is never cleared here, every call after the first successful
    // one returns at this point without any synchronization.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Locking on this rather than on a per-field object means only one DAO can be under
      // construction at a time across the whole database.
      synchronized(this) {
        // Second check inside the lock: a thread that waited while another thread built the DAO
        // now sees the stored value and skips building a duplicate.
        if(_accountDao == null) {
          // The DAO receives this database instance. The object is fully constructed before the
          // reference is assigned, and the volatile write publishes it safely to threads on the
          // fast path.
          _accountDao = new AccountDaoImpl(this);
        }
        // Returned while still holding the lock, so the value is either the one just stored or the
        // one another thread stored first.
        return _accountDao;
      }
    }
  }

  /**
   * Named taskImageDao, it returns the TaskPhotoDao held in _taskPhotoDao, built as a
   * TaskPhotoDaoImpl on the first call. The lock and the second null check stop two threads from
   * each constructing one.
   */
  @Override
  public com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao taskImageDao() {
    if (_taskPhotoDao != null) {
      return _taskPhotoDao;
    } else {
      synchronized(this) {
        if(_taskPhotoDao == null) {
          // If the constructor throws, nothing is assigned and the lock is released as the
          // exception leaves, so the next call starts over with a null field and tries again.
          _taskPhotoDao = new TaskPhotoDaoImpl(this);
        }
        return _taskPhotoDao;
      }
    }
  }

  /**
   * Builds VisitDaoImpl once and caches it. Like every accessor here, it locks on the database
   * itself, the same monitor the other DAO accessors use.
   */
  @Override
  public VisitDao visitDao() {
    if (_visitDao != null) {
      return _visitDao;
    } else {
      synchronized(this) {
        if(_visitDao == null) {
          _visitDao = new VisitDaoImpl(this);
        }
        return _visitDao;
      }
    }
  }

  /**
   * Returns a cached MelreRioDaoImpl. getRequiredTypeConverters maps the MelreRioDao interface to
   * this implementation's converter list, so the two must stay paired if the implementation class
   * changes.
   */
  @Override
  public com.priratra.ontap.datasource.melrerio.dao.MelreRioDao melreRioDao() {
    if (_melreRioDao != null) {
      return _melreRioDao;
    } else {
      synchronized(this) {
        if(_melreRioDao == null) {
          _melreRioDao = new MelreRioDaoImpl(this);
        }
        return _melreRioDao;
      }
    }
  }

  /**
   * Returns a cached MelreRioOptionDaoImpl. Because construction is lazy, no instance exists until
   * a caller first asks for this DAO.
   */
  @Override
  public com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao melreRioOptionDao(
      ) {
    if (_melreRioOptionDao != null) {
      return _melreRioOptionDao;
    } else {
      synchronized(this) {
        if(_melreRioOptionDao == null) {
          _melreRioOptionDao = new MelreRioOptionDaoImpl(this);
        }
        return _melreRioOptionDao;
      }
    }
  }

  /**
   * Named subTaskDao but typed SurveyQuestionDao; the instance is a SubTaskDaoImpl.
   * getRequiredTypeConverters pairs SurveyQuestionDao with SubTaskDaoImpl's converters to match
   * this choice.
   */
  @Override
  public com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao subTaskDao() {
    if (_surveyQuestionDao != null) {
      return _surveyQuestionDao;
    } else {
      synchronized(this) {
        if(_surveyQuestionDao == null) {
          _surveyQuestionDao = new SubTaskDaoImpl(this);
        }
        return _surveyQuestionDao;
      }
    }
  }

  /**
   * Returns a cached TaskDaoImpl. Repeated calls return the identical object, so a caller may keep
   * the reference instead of calling again.
   */
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  /**
   * Returns a cached SelneDorDaoImpl behind the SelneDorDao type, built on first use under the
   * database lock.
   */
  @Override
  public com.priratra.ontap.datasource.selnedor.dao.SelneDorDao selneDorDao(
      ) {
    if (_selneDorDao != null) {
      return _selneDorDao;
    } else {
      synchronized(this) {
        if(_selneDorDao == null) {
          _selneDorDao = new SelneDorDaoImpl(this);
        }
        return _selneDorDao;
      }
    }
  }

  /**
   * Returns a cached SyviRelDaoImpl. Its converter list is registered under SyviRelDao in
   * getRequiredTypeConverters.
   */
  @Override
  public SyviRelDao syviRelDao() {
    if (_syviRelDao != null) {
      return _syviRelDao;
    } else {
      synchronized(this) {
        if(_syviRelDao == null) {
          _syviRelDao = new SyviRelDaoImpl(this);
        }
        return _syviRelDao;
      }
    }
  }

  /**
   * The accessor name is plural while the field and type are singular; it returns a cached
   * OrderDaoImpl, built once under the database lock.
   */
  @Override
  public OrderDao ordersDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Returns the SollaLioDao stored in _accountFlagDao, built as an AccountFlagDaoImpl. The field,
   * method and class are all named differently, so search by type when tracing callers.
   */
  @Override
  public com.priratra.ontap.datasource.sollalio.dao.SollaLioDao sollaLioDao() {
    if (_accountFlagDao != null) {
      return _accountFlagDao;
    } else {
      synchronized(this) {
        if(_accountFlagDao == null) {
          _accountFlagDao = new AccountFlagDaoImpl(this);
        }
        return _accountFlagDao;
      }
    }
  }

  /**
   * Returns the ProfileDao held in _bdrProfileDao, constructed as a BdrProfileDaoImpl on the first
   * call and reused afterwards.
   */
  @Override
  public com.priratra.ontap.datasource.profile.dao.ProfileDao bdrProfileDao() {
    if (_bdrProfileDao != null) {
      return _bdrProfileDao;
    } else {
      synchronized(this) {
        if(_bdrProfileDao == null) {
          _bdrProfileDao = new BdrProfileDaoImpl(this);
        }
        return _bdrProfileDao;
      }
    }
  }

  /**
   * Returns a cached ResponseCategoryMidaLinDaoImpl; its converters are registered under
   * ResponseCategoryMidaLinDao further down.
   */
  @Override
  public ResponseCategoryMidaLinDao responseCategoryMidaLinDao() {
    if (_responseCategoryMidaLinDao != null) {
      return _responseCategoryMidaLinDao;
    } else {
      synchronized(this) {
        if(_responseCategoryMidaLinDao == null) {
          _responseCategoryMidaLinDao = new ResponseCategoryMidaLinDaoImpl(this);
        }
        return _responseCategoryMidaLinDao;
      }
    }
  }

  /**
   * Returns a cached TicketDaoImpl, constructed on first use with this database instance.
   */
  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDaoImpl(this);
        }
        return _ticketDao;
      }
    }
  }

  /**
   * Returns an EndRouteDao backed by EndRouteJustificationDao. That class is built with this
   * database exactly as the Impl classes are, and it is also the class asked for converters in
   * getRequiredTypeConverters.
   */
  @Override
  public com.priratra.ontap.datasource.endroute.dao.EndRouteDao endRouteDao() {
    if (_endRouteDao != null) {
      return _endRouteDao;
    } else {
      synchronized(this) {
        if(_endRouteDao == null) {
          _endRouteDao = new EndRouteJustificationDao(this);
        }
        return _endRouteDao;
      }
    }
  }

  /**
   * Returns a cached TaskHistoryDaoImpl, built on first use under the shared database lock.
   */
  @Override
  public TaskHistoryDao taskHistoryDao() {
    if (_taskHistoryDao != null) {
      return _taskHistoryDao;
    } else {
      synchronized(this) {
        if(_taskHistoryDao == null) {
          _taskHistoryDao = new TaskHistoryDaoImpl(this);
        }
        return _taskHistoryDao;
      }
    }
  }

  /**
   * Returns a cached BdrTaskHistoryDaoImpl typed as BdrTaskHistoryDao.
   */
  @Override
  public com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao bdrTaskHistoryDao() {
    if (_bdrTaskHistoryDao != null) {
      return _bdrTaskHistoryDao;
    } else {
      synchronized(this) {
        if(_bdrTaskHistoryDao == null) {
          _bdrTaskHistoryDao = new BdrTaskHistoryDaoImpl(this);
        }
        return _bdrTaskHistoryDao;
      }
    }
  }

  /**
   * Returns a cached TaskOverviewDaoImpl typed as TaskOverviewDao.
   */
  @Override
  public com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao taskOverviewDao() {
    if (_taskOverviewDao != null) {
      return _taskOverviewDao;
    } else {
      synchronized(this) {
        if(_taskOverviewDao == null) {
          _taskOverviewDao = new TaskOverviewDaoImpl(this);
        }
        return _taskOverviewDao;
      }
    }
  }

  /**
   * Returns a cached PhotoSubTaskDaoImpl typed as PhotoSubTaskDao.
   */
  @Override
  public com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao photoSubTaskDao() {
    if (_photoSubTaskDao != null) {
      return _photoSubTaskDao;
    } else {
      synchronized(this) {
        if(_photoSubTaskDao == null) {
          _photoSubTaskDao = new PhotoSubTaskDaoImpl(this);
        }
        return _photoSubTaskDao;
      }
    }
  }

  /**
   * Returns a cached RewardsDaoImpl. The return type is spelled fully qualified even though
   * RewardsDao is also imported; both name the same interface.
   */
  @Override
  public com.priratra.ontap.datasource.rewards.dao.RewardsDao rewardsDao() {
    if (_rewardsDao != null) {
      return _rewardsDao;
    } else {
      synchronized(this) {
        if(_rewardsDao == null) {
          _rewardsDao = new RewardsDaoImpl(this);
        }
        return _rewardsDao;
      }
    }
  }

  /**
   * Returns a cached CoinsDaoImpl, constructed with this database on the first call.
   */
  @Override
  public CoinsDao coinsDao() {
    if (_coinsDao != null) {
      return _coinsDao;
    } else {
      synchronized(this) {
        if(_coinsDao == null) {
          _coinsDao = new CoinsDaoImpl(this);
        }
        return _coinsDao;
      }
    }
  }

  /**
   * Returns a cached DordeRiaDaoImpl, constructed with this database on the first call.
   */
  @Override
  public DordeRiaDao dordeRiaDao() {
    if (_dordeRiaDao != null) {
      return _dordeRiaDao;
    } else {
      synchronized(this) {
        if(_dordeRiaDao == null) {
          _dordeRiaDao = new DordeRiaDaoImpl(this);
        }
        return _dordeRiaDao;
      }
    }
  }

  /**
   * Returns a cached KpiTypeDaoImpl, constructed with this database on the first call.
   */
  @Override
  public KpiTypeDao kpiTypeDao() {
    if (_kpiTypeDao != null) {
      return _kpiTypeDao;
    } else {
      synchronized(this) {
        if(_kpiTypeDao == null) {
          _kpiTypeDao = new KpiTypeDaoImpl(this);
        }
        return _kpiTypeDao;
      }
    }
  }

  /**
   * Named flexibleKpisDao but typed MidaLinDao; the instance is a FlexibleKpiDao, and
   * getRequiredTypeConverters registers that class's converters under MidaLinDao.
   */
  @Override
  public MidaLinDao flexibleKpisDao() {
    if (_flexibleKpisDao != null) {
      return _flexibleKpisDao;
    } else {
      synchronized(this) {
        if(_flexibleKpisDao == null) {
          _flexibleKpisDao = new FlexibleKpiDao(this);
        }
        return _flexibleKpisDao;
      }
    }
  }

  /**
   * Returns a cached CoverageTaskDaoImpl, constructed with this database on the first call.
   */
  @Override
  public CoverageTaskDao coverageTaskDao() {
    if (_coverageTaskDao != null) {
      return _coverageTaskDao;
    } else {
      synchronized(this) {
        if(_coverageTaskDao == null) {
          _coverageTaskDao = new CoverageTaskDaoImpl(this);
        }
        return _coverageTaskDao;
      }
    }
  }

  /**
   * Returns a cached RevenueChartDaoImpl, constructed with this database on the first call.
   */
  @Override
  public RevenueChartDao revenueChartDao() {
    if (_revenueChartDao != null) {
      return _revenueChartDao;
    } else {
      synchronized(this) {
        if(_revenueChartDao == null) {
          _revenueChartDao = new RevenueChartDaoImpl(this);
        }
        return _revenueChartDao;
      }
    }
  }

  /**
   * Returns the FlagProvider held in _sharedDao, built as a SharedDaoImpl from the shared package
   * on first use with the same lock-and-recheck steps as the other accessors.
   */
  @Override
  public FlagProvider sharedDao() {
    if (_sharedDao != null) {
      return _sharedDao;
    } else {
      synchronized(this) {
        if(_sharedDao == null) {
          _sharedDao = new SharedDaoImpl(this);
        }
        return _sharedDao;
      }
    }
  }

  /**
   * Empties every table that createAllTables makes while keeping the schema and room_master_table,
   * then compacts the file. It blocks until the deletes, the checkpoint and VACUUM finish. If any
   * DELETE throws, the transaction is not marked successful, so all rows already deleted in this
   * call come back; the finally block still runs and the exception then reaches the caller.
   */
  @Override
  public void clearAllTables() {
    // Unless main-thread queries were allowed on the builder, this throws when called on the main
    // thread. The check runs before any handle is opened, because everything below is blocking
    // disk work.
    super.assertNotMainThread();
    // getWritableDatabase may open or create the file and run migrations first, so the first call
    // can be slow. The same handle is used for every statement and for the cleanup in finally.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all 30 deletes, so other connections see either the old rows or
      // none at all. Going through super rather than _db keeps RoomDatabase's own transaction
      // handling, including its invalidation bookkeeping, in the loop.
      super.beginTransaction();
      // A plain SQLiteDatabase is routed through New Relic's instrumentation.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // The table names are fixed literals with backtick quoting, so no arguments are bound and
        // execSQL is enough.
        _db.execSQL("DELETE FROM `Accounts`");
      } else {
        // The cast goes through Object because SQLiteDatabase is a final class that does not
        // implement SupportSQLiteDatabase, so a direct cast or instanceof between them would not
        // compile. Every statement in this file repeats the same detour.
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Accounts`");
      }
      // No table declares a foreign key (every expected foreign-key set in onValidateSchema is
      // empty), so the order of these DELETEs does not matter; it follows the createAllTables
      // order.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Visits`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Visits`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Task`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Task`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `MelreRioOption`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `MelreRioOption`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `PhotoTask`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `PhotoTask`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // A DELETE without WHERE removes the rows but leaves SubTask's AUTOINCREMENT counter in
        // sqlite_sequence alone, so ids assigned after a clear continue from the highest id ever
        // used. The same holds for BdrTaskHistoryGroup and TaskOverview.
        _db.execSQL("DELETE FROM `SubTask`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SubTask`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SubTaskOption`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SubTaskOption`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `RelatedSubTask`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `RelatedSubTask`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SubTaskAnswer`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SubTaskAnswer`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `UserKpis`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `UserKpis`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SelneDor`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SelneDor`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Categories`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Categories`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Orders is keyed on two columns, but the delete ignores keys and removes every row for
        // every account.
        _db.execSQL("DELETE FROM `Orders`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Orders`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BdrProfile`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `BdrProfile`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SollaLio`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SollaLio`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Tickets`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Tickets`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Pillars`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Pillars`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `CategoryWithMidaLin`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CategoryWithMidaLin`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `EndRoute`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `EndRoute`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `TaskHistory`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `TaskHistory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BdrTaskHistoryGroup`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `BdrTaskHistoryGroup`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `TaskOverview`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `TaskOverview`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `PhotoSubTask`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `PhotoSubTask`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Rewards`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Rewards`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Coins`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Coins`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `DordeRia`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `DordeRia`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `KpiTypeVarComp`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `KpiTypeVarComp`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `FlexibleKpis`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `FlexibleKpis`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `CoverageTask`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CoverageTask`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `RevenueChart`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `RevenueChart`");
      }
      // Reached only if all 30 deletes succeeded. If any execSQL throws first, this is skipped and
      // endTransaction rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // Ends this method's transaction level. If the caller already had a transaction open, this
      // only closes the nested level, and the outer transaction still decides whether the deletes
      // persist.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log back into the main database file before
      // VACUUM runs. Only the side effect matters, so the result cursor is closed at once. Because
      // it sits in finally, it runs even when a DELETE failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open; a call made from inside one leaves the file at its current
      // size.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // VACUUM rebuilds the database file to reclaim the pages the deletes freed. It rewrites
          // the whole file, so it can take noticeable time on a large database.
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        }
      }
    }
  }

  /**
   * Gives Room's InvalidationTracker the tables it may watch. Observers and reactive queries on
   * these names are told after writes change them, and a table left out here could not be observed
   * at all.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty, so no watched table is treated as the shadow table of another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view name has to expand into base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 30 names must be the same tables that createAllTables, dropAllTables and
    // clearAllTables handle; the tracker compares them with the names that queries and observers
    // use.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Accounts","Visits","Task","MelreRioOption","PhotoTask","SubTask","SubTaskOption","RelatedSubTask","SubTaskAnswer","UserKpis","SelneDor","Categories","Orders","BdrProfile","SollaLio","Tickets","Pillars","CategoryWithMidaLin","EndRoute","TaskHistory","BdrTaskHistoryGroup","TaskOverview","PhotoSubTask","Rewards","Coins","DordeRia","KpiTypeVarComp","FlexibleKpis","CoverageTask","RevenueChart");
  }

  /**
   * Builds the SupportSQLiteOpenHelper for this database. A RoomOpenHelper wraps the delegate
   * below, checks the stored identity hash and runs creation, migrations or validation as needed,
   * and the factory from the configuration creates the actual helper. Nothing is opened here; the
   * file is opened on the first getReadableDatabase or getWritableDatabase call.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 86 is the schema version handed to the helper. A file at a different version is carried
    // through the configured migrations and then checked by onValidateSchema below.
    final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(86) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The type test runs once here and is reused by all 32 statements below, whereas
        // clearAllTables repeats the test before every statement.
        final boolean _isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          // Accounts has a single text key, account_id. deliveryScheduleId and
          // deliveryWindowLastUpdate are NOT NULL with DEFAULT '', so inserts that omit them get
          // an empty string, and onValidateSchema expects exactly that default text.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Accounts` (`account_id` TEXT NOT NULL, `bees_account_id` TEXT, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segmentSubsegmentExhibition` TEXT, `potential` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_consumption` REAL, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Accounts` (`account_id` TEXT NOT NULL, `bees_account_id` TEXT, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segmentSubsegmentExhibition` TEXT, `potential` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_consumption` REAL, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))");
        }
        if (!_isSqliteDatabase) {
          // Visits is keyed by id, and visit_id is a separate nullable column. Flags such as
          // is_synced and can_justify are stored as INTEGER, and can_be_reopened and is_reopened
          // default to 0 for inserts that omit them.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Visits` (`id` TEXT NOT NULL, `visit_id` TEXT, `bdr_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `sector_id` TEXT, `priority` REAL NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `visit_date` TEXT NOT NULL, `is_gps_compliant` INTEGER, `checkin_latitude` REAL, `checkin_longitude` REAL, `checkout_latitude` REAL, `checkout_longitude` REAL, `start_date_time` TEXT, `end_date_time` TEXT, `exception_report` TEXT, `is_synced` INTEGER NOT NULL, `can_justify` INTEGER NOT NULL, `justification_latitude` REAL, `justification_longitude` REAL, `is_justification_gps_compliant` INTEGER, `justification_date_time` TEXT, `route_finish_justification` TEXT, `count_total_tasks` INTEGER NOT NULL, `can_be_reopened` INTEGER NOT NULL DEFAULT 0, `is_reopened` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Visits` (`id` TEXT NOT NULL, `visit_id` TEXT, `bdr_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `sector_id` TEXT, `priority` REAL NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `visit_date` TEXT NOT NULL, `is_gps_compliant` INTEGER, `checkin_latitude` REAL, `checkin_longitude` REAL, `checkout_latitude` REAL, `checkout_longitude` REAL, `start_date_time` TEXT, `end_date_time` TEXT, `exception_report` TEXT, `is_synced` INTEGER NOT NULL, `can_justify` INTEGER NOT NULL, `justification_latitude` REAL, `justification_longitude` REAL, `is_justification_gps_compliant` INTEGER, `justification_date_time` TEXT, `route_finish_justification` TEXT, `count_total_tasks` INTEGER NOT NULL, `can_be_reopened` INTEGER NOT NULL DEFAULT 0, `is_reopened` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // `order` needs its backtick quoting because ORDER is an SQL keyword. updated_at, like
          // most columns here, is NOT NULL with no default, so every insert must supply it.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_answered` INTEGER NOT NULL, `executed_date` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `task_type` TEXT NOT NULL, `category` TEXT NOT NULL, `template_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, `ir_task_config_id` TEXT NOT NULL, `justification` TEXT, `task_status` TEXT NOT NULL, `order` INTEGER, `coins` INTEGER, `previous_justification` TEXT, `sub_type` TEXT, `is_route_finished` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Task` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_answered` INTEGER NOT NULL, `executed_date` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `task_type` TEXT NOT NULL, `category` TEXT NOT NULL, `template_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, `ir_task_config_id` TEXT NOT NULL, `justification` TEXT, `task_status` TEXT NOT NULL, `order` INTEGER, `coins` INTEGER, `previous_justification` TEXT, `sub_type` TEXT, `is_route_finished` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // `key` is quoted the same way. As the primary key, it makes a plain INSERT of a
          // duplicate key fail on a unique-constraint error.
          db.execSQL("CREATE TABLE IF NOT EXISTS `MelreRioOption` (`key` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`key`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `MelreRioOption` (`key` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`key`))");
        }
        if (!_isSqliteDatabase) {
          // PhotoTask is keyed by name, so two photos with the same name cannot be stored
          // together. is_file_encrypted and is_resized default to 0.
          db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoTask` (`name` TEXT NOT NULL, `task_id` TEXT NOT NULL, `subtask_id` TEXT, `url` TEXT, `creation_date` TEXT, `is_file_encrypted` INTEGER NOT NULL DEFAULT 0, `thumbnail` TEXT, `is_resized` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`name`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `PhotoTask` (`name` TEXT NOT NULL, `task_id` TEXT NOT NULL, `subtask_id` TEXT, `url` TEXT, `creation_date` TEXT, `is_file_encrypted` INTEGER NOT NULL DEFAULT 0, `thumbnail` TEXT, `is_resized` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`name`))");
        }
        if (!_isSqliteDatabase) {
          // SubTask uses an INTEGER AUTOINCREMENT key, so SQLite assigns id on insert and never
          // reuses a value. sub_task_id is a plain NOT NULL text column with no uniqueness
          // constraint, so duplicates are allowed.
          db.execSQL("CREATE TABLE IF NOT EXISTS `SubTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_task_id` TEXT NOT NULL, `title` TEXT NOT NULL, `task_title` TEXT NOT NULL, `required` INTEGER NOT NULL, `response_type` TEXT NOT NULL, `options` TEXT, `answer` TEXT, `task_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `arrangement` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `SubTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_task_id` TEXT NOT NULL, `title` TEXT NOT NULL, `task_title` TEXT NOT NULL, `required` INTEGER NOT NULL, `response_type` TEXT NOT NULL, `options` TEXT, `answer` TEXT, `task_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `arrangement` INTEGER NOT NULL)");
        }
        if (!_isSqliteDatabase) {
          // jump_position and related_sub_task are nullable. Nothing in the schema ties
          // related_sub_task to a RelatedSubTask row, since no foreign keys are declared.
          db.execSQL("CREATE TABLE IF NOT EXISTS `SubTaskOption` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `jump_position` INTEGER, `related_sub_task` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `SubTaskOption` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `jump_position` INTEGER, `related_sub_task` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // option_id is NOT NULL here, while the matching related_sub_task column in
          // SubTaskOption is optional.
          db.execSQL("CREATE TABLE IF NOT EXISTS `RelatedSubTask` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `is_required` INTEGER NOT NULL, `response_type` TEXT NOT NULL, `options` TEXT, `option_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `RelatedSubTask` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `is_required` INTEGER NOT NULL, `response_type` TEXT NOT NULL, `options` TEXT, `option_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Each SubTaskAnswer row stores all its answers in one NOT NULL text column, answers,
          // keyed by id.
          db.execSQL("CREATE TABLE IF NOT EXISTS `SubTaskAnswer` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `answers` TEXT NOT NULL, `task_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `SubTaskAnswer` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `answers` TEXT NOT NULL, `task_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // UserKpis is keyed by kpi_id; indicators is the only nullable column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `UserKpis` (`kpi_id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `unity_of_measure` TEXT NOT NULL, `indicators` TEXT, PRIMARY KEY(`kpi_id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `UserKpis` (`kpi_id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `unity_of_measure` TEXT NOT NULL, `indicators` TEXT, PRIMARY KEY(`kpi_id`))");
        }
        if (!_isSqliteDatabase) {
          // SelneDor is keyed by id, and `key` is an ordinary NOT NULL column here, not the
          // primary key as it is in MelreRioOption.
          db.execSQL("CREATE TABLE IF NOT EXISTS `SelneDor` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `SelneDor` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // pillar_id is plain text. With no foreign key, a category can name a pillar that is
          // absent from Pillars, and deleting a pillar leaves its categories in place.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `chartType` TEXT, `pillar_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `chartType` TEXT, `pillar_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Orders has a two-column key (accountId, orderNumber), so the same order number may
          // appear under different accounts. cancellation defaults to ''.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`accountId` TEXT NOT NULL, `channel` TEXT NOT NULL, `deliveryDate` TEXT, `discount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `paymentMethod` TEXT, `placementDate` TEXT NOT NULL, `status` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `items` TEXT NOT NULL, `cancellation` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`accountId`, `orderNumber`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Orders` (`accountId` TEXT NOT NULL, `channel` TEXT NOT NULL, `deliveryDate` TEXT, `discount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `paymentMethod` TEXT, `placementDate` TEXT NOT NULL, `status` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `items` TEXT NOT NULL, `cancellation` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`accountId`, `orderNumber`))");
        }
        if (!_isSqliteDatabase) {
          // Only bdr_id is required; every other BdrProfile column, including third_party_bdr, may
          // be NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `BdrProfile` (`bdr_id` TEXT NOT NULL, `name` TEXT, `profile_photo` TEXT, `profile_photo_content_type` TEXT, `third_party_bdr` INTEGER, PRIMARY KEY(`bdr_id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `BdrProfile` (`bdr_id` TEXT NOT NULL, `name` TEXT, `profile_photo` TEXT, `profile_photo_content_type` TEXT, `third_party_bdr` INTEGER, PRIMARY KEY(`bdr_id`))");
        }
        if (!_isSqliteDatabase) {
          // The composite key (account_id, flag_id) allows at most one value row per account and
          // flag pair.
          db.execSQL("CREATE TABLE IF NOT EXISTS `SollaLio` (`account_id` TEXT NOT NULL, `flag_id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`account_id`, `flag_id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `SollaLio` (`account_id` TEXT NOT NULL, `flag_id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`account_id`, `flag_id`))");
        }
        if (!_isSqliteDatabase) {
          // Tickets is keyed by id. requesterId, description and updateDate are the only columns
          // that may be NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Tickets` (`id` TEXT NOT NULL, `requesterId` TEXT, `accountId` TEXT NOT NULL, `subject` TEXT NOT NULL, `description` TEXT, `status` TEXT NOT NULL, `createDate` TEXT NOT NULL, `updateDate` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Tickets` (`id` TEXT NOT NULL, `requesterId` TEXT, `accountId` TEXT NOT NULL, `subject` TEXT NOT NULL, `description` TEXT, `status` TEXT NOT NULL, `createDate` TEXT NOT NULL, `updateDate` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Pillars also uses the quoted `order` column, as INTEGER NOT NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Pillars` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Pillars` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // One row per accountId, with all categories for that account held in a single NOT NULL
          // text column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryWithMidaLin` (`accountId` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `CategoryWithMidaLin` (`accountId` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        }
        if (!_isSqliteDatabase) {
          // EndRoute is keyed by id, with extra_description the only nullable column and visible
          // stored as INTEGER.
          db.execSQL("CREATE TABLE IF NOT EXISTS `EndRoute` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `description` TEXT NOT NULL, `extra_description` TEXT, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `EndRoute` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `description` TEXT NOT NULL, `extra_description` TEXT, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // TaskHistory has one row per accountId. The three counts are stored separately from the
          // three text lists, so nothing in the schema forces a count to match its list.
          db.execSQL("CREATE TABLE IF NOT EXISTS `TaskHistory` (`accountId` TEXT NOT NULL, `openTasksCount` INTEGER NOT NULL, `effectiveTasksCount` INTEGER NOT NULL, `nonEffectiveTasksCount` INTEGER NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `TaskHistory` (`accountId` TEXT NOT NULL, `openTasksCount` INTEGER NOT NULL, `effectiveTasksCount` INTEGER NOT NULL, `nonEffectiveTasksCount` INTEGER NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        }
        if (!_isSqliteDatabase) {
          // BdrTaskHistoryGroup uses another AUTOINCREMENT key and has no account column, unlike
          // TaskHistory, which is keyed by accountId.
          db.execSQL("CREATE TABLE IF NOT EXISTS `BdrTaskHistoryGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `BdrTaskHistoryGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL)");
        }
        if (!_isSqliteDatabase) {
          // TaskOverview uses an AUTOINCREMENT key too; account_ids holds several account ids in
          // one text value, and tags may be NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `TaskOverview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `account_ids` TEXT NOT NULL, `tags` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `TaskOverview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `account_ids` TEXT NOT NULL, `tags` TEXT)");
        }
        if (!_isSqliteDatabase) {
          // PhotoSubTask is keyed by photo_recognition_id; task_id_photo_subtask is the only
          // nullable column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoSubTask` (`photo_recognition_id` TEXT NOT NULL, `title` TEXT NOT NULL, `ir_task_config_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `task_id_photo_subtask` TEXT, PRIMARY KEY(`photo_recognition_id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `PhotoSubTask` (`photo_recognition_id` TEXT NOT NULL, `title` TEXT NOT NULL, `ir_task_config_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `task_id_photo_subtask` TEXT, PRIMARY KEY(`photo_recognition_id`))");
        }
        if (!_isSqliteDatabase) {
          // listOfOpenChallenges defaults to the text '[]', the only default in this schema other
          // than '' or 0. actualPoints is the only nullable column in Rewards.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Rewards` (`accountId` TEXT NOT NULL, `actualPoints` INTEGER, `startDate` TEXT NOT NULL, `listOfRecentRedemptions` TEXT NOT NULL, `completedChallenges` INTEGER NOT NULL, `earnedPointsOfCompletedChallenges` INTEGER NOT NULL, `listOfCompletedChallenges` TEXT NOT NULL, `listOfRedemptionSuggestions` TEXT NOT NULL, `listOfOpenChallenges` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`accountId`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Rewards` (`accountId` TEXT NOT NULL, `actualPoints` INTEGER, `startDate` TEXT NOT NULL, `listOfRecentRedemptions` TEXT NOT NULL, `completedChallenges` INTEGER NOT NULL, `earnedPointsOfCompletedChallenges` INTEGER NOT NULL, `listOfCompletedChallenges` TEXT NOT NULL, `listOfRedemptionSuggestions` TEXT NOT NULL, `listOfOpenChallenges` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`accountId`))");
        }
        if (!_isSqliteDatabase) {
          // Coins is keyed by id; monthly_coins and daily_coins are nullable text, and the
          // counters are INTEGER NOT NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Coins` (`id` TEXT NOT NULL, `period` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `max_coins` INTEGER NOT NULL, `total_coins_earned` INTEGER NOT NULL, `bonus_day_multiplier` INTEGER NOT NULL, `monthly_coins` TEXT, `daily_coins` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `Coins` (`id` TEXT NOT NULL, `period` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `max_coins` INTEGER NOT NULL, `total_coins_earned` INTEGER NOT NULL, `bonus_day_multiplier` INTEGER NOT NULL, `monthly_coins` TEXT, `daily_coins` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Every one of the 14 DordeRia columns is NOT NULL, and the percentages and amounts are
          // stored as REAL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `DordeRia` (`documentId` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `period` TEXT NOT NULL, `local_currency_symbol` TEXT NOT NULL, `amount_goal` REAL NOT NULL, `amount_achieved` REAL NOT NULL, `amount_achieved_percent` REAL NOT NULL, `vendor_id` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `updated_by` TEXT NOT NULL, `other_kpi_weight_percent` REAL NOT NULL, `other_kpi_achieved_percent` REAL NOT NULL, `other_kpi_actual_achieve_percent` REAL NOT NULL, `kpis` TEXT NOT NULL, PRIMARY KEY(`documentId`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `DordeRia` (`documentId` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `period` TEXT NOT NULL, `local_currency_symbol` TEXT NOT NULL, `amount_goal` REAL NOT NULL, `amount_achieved` REAL NOT NULL, `amount_achieved_percent` REAL NOT NULL, `vendor_id` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `updated_by` TEXT NOT NULL, `other_kpi_weight_percent` REAL NOT NULL, `other_kpi_achieved_percent` REAL NOT NULL, `other_kpi_actual_achieve_percent` REAL NOT NULL, `kpis` TEXT NOT NULL, PRIMARY KEY(`documentId`))");
        }
        if (!_isSqliteDatabase) {
          // KpiTypeVarComp is keyed by id, with subType the only nullable column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `KpiTypeVarComp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subType` TEXT, `unitOfMeasure` TEXT NOT NULL, `vendorId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `KpiTypeVarComp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subType` TEXT, `unitOfMeasure` TEXT NOT NULL, `vendorId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // FlexibleKpis is keyed by id; items, percentages and unitMeasurement may be NULL.
          db.execSQL("CREATE TABLE IF NOT EXISTS `FlexibleKpis` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `vendorAccountId` TEXT NOT NULL, `vendorId` TEXT NOT NULL, `chartType` TEXT NOT NULL, `orderInAppScreen` INTEGER NOT NULL, `title` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `items` TEXT, `percentages` TEXT, `unitMeasurement` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `FlexibleKpis` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `vendorAccountId` TEXT NOT NULL, `vendorId` TEXT NOT NULL, `chartType` TEXT NOT NULL, `orderInAppScreen` INTEGER NOT NULL, `title` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `items` TEXT, `percentages` TEXT, `unitMeasurement` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // CoverageTask is keyed by id; the coins and coverage totals are nullable INTEGER
          // columns.
          db.execSQL("CREATE TABLE IF NOT EXISTS `CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` TEXT NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, `coins` INTEGER, `coverage_total_expected` INTEGER, `coverage_total_validated` INTEGER, `previous_screen` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` TEXT NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, `coins` INTEGER, `coverage_total_expected` INTEGER, `coverage_total_validated` INTEGER, `previous_screen` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // One RevenueChart row per accountId, with eligible stored as INTEGER.
          db.execSQL("CREATE TABLE IF NOT EXISTS `RevenueChart` (`accountId` TEXT NOT NULL, `eligible` INTEGER NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS `RevenueChart` (`accountId` TEXT NOT NULL, `eligible` INTEGER NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        }
        if (!_isSqliteDatabase) {
          // room_master_table is Room's bookkeeping table. It is created last, and dropAllTables
          // and clearAllTables leave it alone, so the stored hash survives both.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSqliteDatabase) {
          // Writes the identity hash into the single row with id 42, replacing any earlier row.
          // The string must equal _identityHash in createOpenHelper, or RoomOpenHelper rejects the
          // file on the next open.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a231766b3ff8d11f8c2dfe65d5719ad')");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a231766b3ff8d11f8c2dfe65d5719ad')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        final boolean _isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          // IF EXISTS tolerates tables that an older file never had, so a destructive reset works
          // from any earlier version.
          db.execSQL("DROP TABLE IF EXISTS `Accounts`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Accounts`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Visits`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Visits`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Task`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Task`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `MelreRioOption`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `MelreRioOption`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `PhotoTask`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `PhotoTask`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `SubTask`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `SubTask`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `SubTaskOption`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `SubTaskOption`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `RelatedSubTask`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `RelatedSubTask`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `SubTaskAnswer`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `SubTaskAnswer`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `UserKpis`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `UserKpis`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `SelneDor`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `SelneDor`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Categories`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Categories`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Orders`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Orders`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `BdrProfile`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `BdrProfile`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `SollaLio`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `SollaLio`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Tickets`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Tickets`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Pillars`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Pillars`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `CategoryWithMidaLin`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `CategoryWithMidaLin`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `EndRoute`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `EndRoute`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `TaskHistory`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `TaskHistory`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `BdrTaskHistoryGroup`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `BdrTaskHistoryGroup`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `TaskOverview`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `TaskOverview`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `PhotoSubTask`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `PhotoSubTask`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Rewards`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Rewards`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `Coins`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `Coins`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `DordeRia`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `DordeRia`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `KpiTypeVarComp`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `KpiTypeVarComp`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `FlexibleKpis`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `FlexibleKpis`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `CoverageTask`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `CoverageTask`");
        }
        if (!_isSqliteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `RevenueChart`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db), "DROP TABLE IF EXISTS `RevenueChart`");
        }
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added. The callbacks run only after every drop has succeeded.
        if (mCallbacks != null) {
          // The size is read once at the start, and an indexed loop is used instead of an
          // iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned first, so code run by the callbacks below already finds an open
        // handle on this database.
        mDatabase = db;
        // Prepares the invalidation tracker on this handle before user callbacks run, so changes
        // those callbacks make are already covered.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step and removes Room's FTS content-sync triggers from the
        // file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // when not part of it) and default SQL text. The capacity 34 equals the number of columns
        // that follow.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(34);
        // account_id has key position 1 and is the only key column, matching PRIMARY
        // KEY(`account_id`) in createAllTables.
        _columnsAccounts.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("bees_account_id", new TableInfo.Column("bees_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("delivery_center_id", new TableInfo.Column("delivery_center_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("sector_id", new TableInfo.Column("sector_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("tax_id", new TableInfo.Column("tax_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("segmentSubsegmentExhibition", new TableInfo.Column("segmentSubsegmentExhibition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("potential", new TableInfo.Column("potential", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("contacts", new TableInfo.Column("contacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("challenge_id", new TableInfo.Column("challenge_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL literal '' with its quotes, as SQLite reports it. A file whose
        // column has no default or a different one fails this check.
        _columnsAccounts.put("deliveryScheduleId", new TableInfo.Column("deliveryScheduleId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("deliveryWindows", new TableInfo.Column("deliveryWindows", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("deliveryWindowLastUpdate", new TableInfo.Column("deliveryWindowLastUpdate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("owner_email", new TableInfo.Column("owner_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("owner_first_name", new TableInfo.Column("owner_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("owner_last_name", new TableInfo.Column("owner_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("owner_phone", new TableInfo.Column("owner_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_available", new TableInfo.Column("credit_available", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_balance", new TableInfo.Column("credit_balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_overdue", new TableInfo.Column("credit_overdue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_payment_method", new TableInfo.Column("credit_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_total", new TableInfo.Column("credit_total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_class_id", new TableInfo.Column("credit_class_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_number_fridges", new TableInfo.Column("credit_number_fridges", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_consumption", new TableInfo.Column("credit_consumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_payment_terms_type", new TableInfo.Column("credit_payment_terms_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("credit_payment_terms_termPeriod", new TableInfo.Column("credit_payment_terms_termPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must have none on Accounts either; an
        // index created outside this schema would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("Accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // Reads the live columns, foreign keys and indices from the file. A missing table comes
        // back with no columns, which never equals the expected shape.
        final TableInfo _existingAccounts = TableInfo.read(db, "Accounts");
        // On the first mismatch the method returns at once, so later tables go unchecked and only
        // one problem is reported per open.
        if (! _infoAccounts.equals(_existingAccounts)) {
          // The message pairs the table name with its entity class so the failing entity can be
          // found, followed by the Expected and Found shapes as text.
          return new ValidationResult(false, "Accounts(com.priratra.ontap.datasource.account.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // 28 Visits columns. Only id carries a key position; visit_id is an ordinary nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsVisits = new HashMap<String, TableInfo.Column>(28);
        _columnsVisits.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("visit_id", new TableInfo.Column("visit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("bdr_id", new TableInfo.Column("bdr_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("delivery_center_id", new TableInfo.Column("delivery_center_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("sector_id", new TableInfo.Column("sector_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("priority", new TableInfo.Column("priority", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("visit_date", new TableInfo.Column("visit_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("is_gps_compliant", new TableInfo.Column("is_gps_compliant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("checkin_latitude", new TableInfo.Column("checkin_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("checkin_longitude", new TableInfo.Column("checkin_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("checkout_latitude", new TableInfo.Column("checkout_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("checkout_longitude", new TableInfo.Column("checkout_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("start_date_time", new TableInfo.Column("start_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("end_date_time", new TableInfo.Column("end_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("exception_report", new TableInfo.Column("exception_report", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("can_justify", new TableInfo.Column("can_justify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("justification_latitude", new TableInfo.Column("justification_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("justification_longitude", new TableInfo.Column("justification_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("is_justification_gps_compliant", new TableInfo.Column("is_justification_gps_compliant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("justification_date_time", new TableInfo.Column("justification_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("route_finish_justification", new TableInfo.Column("route_finish_justification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("count_total_tasks", new TableInfo.Column("count_total_tasks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" here and on is_reopened must match DEFAULT 0 in createAllTables, or
        // files that have the column without that default fail validation.
        _columnsVisits.put("can_be_reopened", new TableInfo.Column("can_be_reopened", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("is_reopened", new TableInfo.Column("is_reopened", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisits = new TableInfo("Visits", _columnsVisits, _foreignKeysVisits, _indicesVisits);
        final TableInfo _existingVisits = TableInfo.read(db, "Visits");
        if (! _infoVisits.equals(_existingVisits)) {
          return new ValidationResult(false, "Visits(com.priratra.ontap.datasource.visit.entity.VisitEntity).\n"
                  + " Expected:\n" + _infoVisits + "\n"
                  + " Found:\n" + _existingVisits);
        }
        // 21 Task columns. Five are nullable (justification, order, coins, previous_justification
        // and sub_type), and every other column must be NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(21);
        _columnsTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("visit_id", new TableInfo.Column("visit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("is_answered", new TableInfo.Column("is_answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("executed_date", new TableInfo.Column("executed_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("task_type", new TableInfo.Column("task_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("template_id", new TableInfo.Column("template_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("ir_task_config_id", new TableInfo.Column("ir_task_config_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("justification", new TableInfo.Column("justification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("task_status", new TableInfo.Column("task_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("previous_justification", new TableInfo.Column("previous_justification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("is_route_finished", new TableInfo.Column("is_route_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(db, "Task");
        if (! _infoTask.equals(_existingTask)) {
          return new ValidationResult(false, "Task(com.priratra.ontap.datasource.tasks.entities.TaskEntity).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Two columns, with key as the sole primary-key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsMelreRioOption = new HashMap<String, TableInfo.Column>(2);
        _columnsMelreRioOption.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelreRioOption.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelreRioOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelreRioOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelreRioOption = new TableInfo("MelreRioOption", _columnsMelreRioOption, _foreignKeysMelreRioOption, _indicesMelreRioOption);
        final TableInfo _existingMelreRioOption = TableInfo.read(db, "MelreRioOption");
        if (! _infoMelreRioOption.equals(_existingMelreRioOption)) {
          return new ValidationResult(false, "MelreRioOption(com.priratra.ontap.datasource.melrerio.entity.MelreRioOptionEntity).\n"
                  + " Expected:\n" + _infoMelreRioOption + "\n"
                  + " Found:\n" + _existingMelreRioOption);
        }
        // Eight PhotoTask columns keyed by name. is_file_encrypted and is_resized expect the
        // default "0".
        final HashMap<String, TableInfo.Column> _columnsPhotoTask = new HashMap<String, TableInfo.Column>(8);
        _columnsPhotoTask.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("subtask_id", new TableInfo.Column("subtask_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("is_file_encrypted", new TableInfo.Column("is_file_encrypted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTask.put("is_resized", new TableInfo.Column("is_resized", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoTask = new TableInfo("PhotoTask", _columnsPhotoTask, _foreignKeysPhotoTask, _indicesPhotoTask);
        final TableInfo _existingPhotoTask = TableInfo.read(db, "PhotoTask");
        if (! _infoPhotoTask.equals(_existingPhotoTask)) {
          return new ValidationResult(false, "PhotoTask(com.priratra.ontap.datasource.taskphoto.entity.TaskPhotoEntity).\n"
                  + " Expected:\n" + _infoPhotoTask + "\n"
                  + " Found:\n" + _existingPhotoTask);
        }
        // id is INTEGER at key position 1. AUTOINCREMENT is not part of the compared shape, so a
        // file whose key lacks it still passes this check.
        final HashMap<String, TableInfo.Column> _columnsSubTask = new HashMap<String, TableInfo.Column>(11);
        _columnsSubTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("sub_task_id", new TableInfo.Column("sub_task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("task_title", new TableInfo.Column("task_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("response_type", new TableInfo.Column("response_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTask.put("arrangement", new TableInfo.Column("arrangement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTask = new TableInfo("SubTask", _columnsSubTask, _foreignKeysSubTask, _indicesSubTask);
        final TableInfo _existingSubTask = TableInfo.read(db, "SubTask");
        if (! _infoSubTask.equals(_existingSubTask)) {
          return new ValidationResult(false, "SubTask(com.priratra.ontap.datasource.tasks.entities.SurveyQuestionEntity).\n"
                  + " Expected:\n" + _infoSubTask + "\n"
                  + " Found:\n" + _existingSubTask);
        }
        // Four SubTaskOption columns; jump_position and related_sub_task must be nullable in the
        // file.
        final HashMap<String, TableInfo.Column> _columnsSubTaskOption = new HashMap<String, TableInfo.Column>(4);
        _columnsSubTaskOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskOption.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskOption.put("jump_position", new TableInfo.Column("jump_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskOption.put("related_sub_task", new TableInfo.Column("related_sub_task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTaskOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTaskOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTaskOption = new TableInfo("SubTaskOption", _columnsSubTaskOption, _foreignKeysSubTaskOption, _indicesSubTaskOption);
        final TableInfo _existingSubTaskOption = TableInfo.read(db, "SubTaskOption");
        if (! _infoSubTaskOption.equals(_existingSubTaskOption)) {
          return new ValidationResult(false, "SubTaskOption(com.priratra.ontap.datasource.tasks.entities.TaskOptionEntity).\n"
                  + " Expected:\n" + _infoSubTaskOption + "\n"
                  + " Found:\n" + _existingSubTaskOption);
        }
        // Six RelatedSubTask columns; options is the only one expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsRelatedSubTask = new HashMap<String, TableInfo.Column>(6);
        _columnsRelatedSubTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedSubTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedSubTask.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedSubTask.put("response_type", new TableInfo.Column("response_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedSubTask.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedSubTask.put("option_id", new TableInfo.Column("option_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedSubTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatedSubTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedSubTask = new TableInfo("RelatedSubTask", _columnsRelatedSubTask, _foreignKeysRelatedSubTask, _indicesRelatedSubTask);
        final TableInfo _existingRelatedSubTask = TableInfo.read(db, "RelatedSubTask");
        if (! _infoRelatedSubTask.equals(_existingRelatedSubTask)) {
          return new ValidationResult(false, "RelatedSubTask(com.priratra.ontap.datasource.tasks.entities.RelatedSurveyQuestionEntity).\n"
                  + " Expected:\n" + _infoRelatedSubTask + "\n"
                  + " Found:\n" + _existingRelatedSubTask);
        }
        // Four SubTaskAnswer columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsSubTaskAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsSubTaskAnswer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskAnswer.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskAnswer.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTaskAnswer.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTaskAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTaskAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTaskAnswer = new TableInfo("SubTaskAnswer", _columnsSubTaskAnswer, _foreignKeysSubTaskAnswer, _indicesSubTaskAnswer);
        final TableInfo _existingSubTaskAnswer = TableInfo.read(db, "SubTaskAnswer");
        if (! _infoSubTaskAnswer.equals(_existingSubTaskAnswer)) {
          return new ValidationResult(false, "SubTaskAnswer(com.priratra.ontap.datasource.tasks.entities.SurveyQuestionAnswerEntity).\n"
                  + " Expected:\n" + _infoSubTaskAnswer + "\n"
                  + " Found:\n" + _existingSubTaskAnswer);
        }
        // The UserKpis table is checked against SyviRelEntity, as the message shows, so the table
        // and entity names differ here.
        final HashMap<String, TableInfo.Column> _columnsUserKpis = new HashMap<String, TableInfo.Column>(5);
        _columnsUserKpis.put("kpi_id", new TableInfo.Column("kpi_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserKpis.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserKpis.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserKpis.put("unity_of_measure", new TableInfo.Column("unity_of_measure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserKpis.put("indicators", new TableInfo.Column("indicators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserKpis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserKpis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserKpis = new TableInfo("UserKpis", _columnsUserKpis, _foreignKeysUserKpis, _indicesUserKpis);
        final TableInfo _existingUserKpis = TableInfo.read(db, "UserKpis");
        if (! _infoUserKpis.equals(_existingUserKpis)) {
          return new ValidationResult(false, "UserKpis(com.priratra.ontap.datasource.syviRel.entity.SyviRelEntity).\n"
                  + " Expected:\n" + _infoUserKpis + "\n"
                  + " Found:\n" + _existingUserKpis);
        }
        // Three SelneDor columns, all NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsSelneDor = new HashMap<String, TableInfo.Column>(3);
        _columnsSelneDor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelneDor.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelneDor.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelneDor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelneDor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelneDor = new TableInfo("SelneDor", _columnsSelneDor, _foreignKeysSelneDor, _indicesSelneDor);
        final TableInfo _existingSelneDor = TableInfo.read(db, "SelneDor");
        if (! _infoSelneDor.equals(_existingSelneDor)) {
          return new ValidationResult(false, "SelneDor(com.priratra.ontap.datasource.selnedor.entity.SelneDorOptionEntity).\n"
                  + " Expected:\n" + _infoSelneDor + "\n"
                  + " Found:\n" + _existingSelneDor);
        }
        // Five Categories columns; chartType is the only nullable one, and order is INTEGER NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("chartType", new TableInfo.Column("chartType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("pillar_id", new TableInfo.Column("pillar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "Categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new ValidationResult(false, "Categories(com.priratra.ontap.datasource.syviRel.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // 13 Orders columns making up a two-column primary key.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(13);
        _columnsOrders.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderNumber has key position 2, after accountId at 1. Swapping the positions would no
        // longer match PRIMARY KEY(`accountId`, `orderNumber`), and validation would fail.
        _columnsOrders.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("placementDate", new TableInfo.Column("placementDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("subtotal", new TableInfo.Column("subtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cancellation expects the default text '' to match the DEFAULT in createAllTables.
        _columnsOrders.put("cancellation", new TableInfo.Column("cancellation", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("Orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "Orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new ValidationResult(false, "Orders(com.priratra.ontap.datasource.orders.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Five BdrProfile columns; every one except bdr_id is expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsBdrProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsBdrProfile.put("bdr_id", new TableInfo.Column("bdr_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrProfile.put("profile_photo", new TableInfo.Column("profile_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrProfile.put("profile_photo_content_type", new TableInfo.Column("profile_photo_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrProfile.put("third_party_bdr", new TableInfo.Column("third_party_bdr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBdrProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBdrProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBdrProfile = new TableInfo("BdrProfile", _columnsBdrProfile, _foreignKeysBdrProfile, _indicesBdrProfile);
        final TableInfo _existingBdrProfile = TableInfo.read(db, "BdrProfile");
        if (! _infoBdrProfile.equals(_existingBdrProfile)) {
          return new ValidationResult(false, "BdrProfile(com.priratra.ontap.datasource.profile.entity.BdrProfileEntity).\n"
                  + " Expected:\n" + _infoBdrProfile + "\n"
                  + " Found:\n" + _existingBdrProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsSollaLio = new HashMap<String, TableInfo.Column>(3);
        _columnsSollaLio.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // flag_id at position 2 completes the composite key begun by account_id at position 1.
        _columnsSollaLio.put("flag_id", new TableInfo.Column("flag_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSollaLio.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSollaLio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSollaLio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSollaLio = new TableInfo("SollaLio", _columnsSollaLio, _foreignKeysSollaLio, _indicesSollaLio);
        final TableInfo _existingSollaLio = TableInfo.read(db, "SollaLio");
        if (! _infoSollaLio.equals(_existingSollaLio)) {
          return new ValidationResult(false, "SollaLio(com.priratra.ontap.datasource.sollalio.entity.AccountFlagEntity).\n"
                  + " Expected:\n" + _infoSollaLio + "\n"
                  + " Found:\n" + _existingSollaLio);
        }
        // Eight Tickets columns; requesterId, description and updateDate are nullable.
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(8);
        _columnsTickets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("requesterId", new TableInfo.Column("requesterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("Tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        final TableInfo _existingTickets = TableInfo.read(db, "Tickets");
        if (! _infoTickets.equals(_existingTickets)) {
          return new ValidationResult(false, "Tickets(com.priratra.ontap.datasource.tickets.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        // Three Pillars columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPillars = new HashMap<String, TableInfo.Column>(3);
        _columnsPillars.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPillars.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPillars.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPillars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPillars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPillars = new TableInfo("Pillars", _columnsPillars, _foreignKeysPillars, _indicesPillars);
        final TableInfo _existingPillars = TableInfo.read(db, "Pillars");
        if (! _infoPillars.equals(_existingPillars)) {
          return new ValidationResult(false, "Pillars(com.priratra.ontap.datasource.syviRel.entity.PillarEntity).\n"
                  + " Expected:\n" + _infoPillars + "\n"
                  + " Found:\n" + _existingPillars);
        }
        // The CategoryWithMidaLin table is checked against ResponseCategoryMidaLinEntity, as its
        // message names.
        final HashMap<String, TableInfo.Column> _columnsCategoryWithMidaLin = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryWithMidaLin.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryWithMidaLin.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryWithMidaLin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryWithMidaLin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryWithMidaLin = new TableInfo("CategoryWithMidaLin", _columnsCategoryWithMidaLin, _foreignKeysCategoryWithMidaLin, _indicesCategoryWithMidaLin);
        final TableInfo _existingCategoryWithMidaLin = TableInfo.read(db, "CategoryWithMidaLin");
        if (! _infoCategoryWithMidaLin.equals(_existingCategoryWithMidaLin)) {
          return new ValidationResult(false, "CategoryWithMidaLin(com.priratra.ontap.datasource.midalin.entity.ResponseCategoryMidaLinEntity).\n"
                  + " Expected:\n" + _infoCategoryWithMidaLin + "\n"
                  + " Found:\n" + _existingCategoryWithMidaLin);
        }
        // Five EndRoute columns; extra_description is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsEndRoute = new HashMap<String, TableInfo.Column>(5);
        _columnsEndRoute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndRoute.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndRoute.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndRoute.put("extra_description", new TableInfo.Column("extra_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndRoute.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEndRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEndRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEndRoute = new TableInfo("EndRoute", _columnsEndRoute, _foreignKeysEndRoute, _indicesEndRoute);
        final TableInfo _existingEndRoute = TableInfo.read(db, "EndRoute");
        if (! _infoEndRoute.equals(_existingEndRoute)) {
          return new ValidationResult(false, "EndRoute(com.priratra.ontap.datasource.endroute.entity.EndRouteJustificationOptionEntity).\n"
                  + " Expected:\n" + _infoEndRoute + "\n"
                  + " Found:\n" + _existingEndRoute);
        }
        // Seven TaskHistory columns, all NOT NULL, keyed by accountId.
        final HashMap<String, TableInfo.Column> _columnsTaskHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskHistory.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("openTasksCount", new TableInfo.Column("openTasksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("effectiveTasksCount", new TableInfo.Column("effectiveTasksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("nonEffectiveTasksCount", new TableInfo.Column("nonEffectiveTasksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("openTasks", new TableInfo.Column("openTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("effectiveTasks", new TableInfo.Column("effectiveTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("nonEffectiveTasks", new TableInfo.Column("nonEffectiveTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskHistory = new TableInfo("TaskHistory", _columnsTaskHistory, _foreignKeysTaskHistory, _indicesTaskHistory);
        final TableInfo _existingTaskHistory = TableInfo.read(db, "TaskHistory");
        if (! _infoTaskHistory.equals(_existingTaskHistory)) {
          return new ValidationResult(false, "TaskHistory(com.priratra.ontap.datasource.taskhistory.entity.TaskHistoryEntity).\n"
                  + " Expected:\n" + _infoTaskHistory + "\n"
                  + " Found:\n" + _existingTaskHistory);
        }
        // Four BdrTaskHistoryGroup columns with an INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsBdrTaskHistoryGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsBdrTaskHistoryGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrTaskHistoryGroup.put("openTasks", new TableInfo.Column("openTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrTaskHistoryGroup.put("effectiveTasks", new TableInfo.Column("effectiveTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBdrTaskHistoryGroup.put("nonEffectiveTasks", new TableInfo.Column("nonEffectiveTasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBdrTaskHistoryGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBdrTaskHistoryGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBdrTaskHistoryGroup = new TableInfo("BdrTaskHistoryGroup", _columnsBdrTaskHistoryGroup, _foreignKeysBdrTaskHistoryGroup, _indicesBdrTaskHistoryGroup);
        final TableInfo _existingBdrTaskHistoryGroup = TableInfo.read(db, "BdrTaskHistoryGroup");
        if (! _infoBdrTaskHistoryGroup.equals(_existingBdrTaskHistoryGroup)) {
          return new ValidationResult(false, "BdrTaskHistoryGroup(com.priratra.ontap.datasource.profile.entity.BdrTaskHistoryGroupEntity).\n"
                  + " Expected:\n" + _infoBdrTaskHistoryGroup + "\n"
                  + " Found:\n" + _existingBdrTaskHistoryGroup);
        }
        // Five TaskOverview columns; tags is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsTaskOverview = new HashMap<String, TableInfo.Column>(5);
        _columnsTaskOverview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOverview.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOverview.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOverview.put("account_ids", new TableInfo.Column("account_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskOverview.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskOverview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskOverview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskOverview = new TableInfo("TaskOverview", _columnsTaskOverview, _foreignKeysTaskOverview, _indicesTaskOverview);
        final TableInfo _existingTaskOverview = TableInfo.read(db, "TaskOverview");
        if (! _infoTaskOverview.equals(_existingTaskOverview)) {
          return new ValidationResult(false, "TaskOverview(com.priratra.ontap.datasource.taskoverview.entity.TaskOverviewEntity).\n"
                  + " Expected:\n" + _infoTaskOverview + "\n"
                  + " Found:\n" + _existingTaskOverview);
        }
        // Six PhotoSubTask columns keyed by photo_recognition_id.
        final HashMap<String, TableInfo.Column> _columnsPhotoSubTask = new HashMap<String, TableInfo.Column>(6);
        _columnsPhotoSubTask.put("photo_recognition_id", new TableInfo.Column("photo_recognition_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSubTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSubTask.put("ir_task_config_id", new TableInfo.Column("ir_task_config_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSubTask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSubTask.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSubTask.put("task_id_photo_subtask", new TableInfo.Column("task_id_photo_subtask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoSubTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoSubTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoSubTask = new TableInfo("PhotoSubTask", _columnsPhotoSubTask, _foreignKeysPhotoSubTask, _indicesPhotoSubTask);
        final TableInfo _existingPhotoSubTask = TableInfo.read(db, "PhotoSubTask");
        if (! _infoPhotoSubTask.equals(_existingPhotoSubTask)) {
          return new ValidationResult(false, "PhotoSubTask(com.priratra.ontap.datasource.taskphoto.entity.PhotoSubTaskEntity).\n"
                  + " Expected:\n" + _infoPhotoSubTask + "\n"
                  + " Found:\n" + _existingPhotoSubTask);
        }
        // Nine Rewards columns; actualPoints is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsRewards = new HashMap<String, TableInfo.Column>(9);
        _columnsRewards.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("actualPoints", new TableInfo.Column("actualPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("listOfRecentRedemptions", new TableInfo.Column("listOfRecentRedemptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("completedChallenges", new TableInfo.Column("completedChallenges", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("earnedPointsOfCompletedChallenges", new TableInfo.Column("earnedPointsOfCompletedChallenges", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("listOfCompletedChallenges", new TableInfo.Column("listOfCompletedChallenges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("listOfRedemptionSuggestions", new TableInfo.Column("listOfRedemptionSuggestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted text '[]', matching DEFAULT '[]' in createAllTables
        // character for character.
        _columnsRewards.put("listOfOpenChallenges", new TableInfo.Column("listOfOpenChallenges", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewards = new TableInfo("Rewards", _columnsRewards, _foreignKeysRewards, _indicesRewards);
        final TableInfo _existingRewards = TableInfo.read(db, "Rewards");
        if (! _infoRewards.equals(_existingRewards)) {
          return new ValidationResult(false, "Rewards(com.priratra.ontap.datasource.rewards.entity.RewardsEntity).\n"
                  + " Expected:\n" + _infoRewards + "\n"
                  + " Found:\n" + _existingRewards);
        }
        // Nine Coins columns; monthly_coins and daily_coins are nullable.
        final HashMap<String, TableInfo.Column> _columnsCoins = new HashMap<String, TableInfo.Column>(9);
        _columnsCoins.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("bdr_id", new TableInfo.Column("bdr_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("vendor_id", new TableInfo.Column("vendor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("max_coins", new TableInfo.Column("max_coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("total_coins_earned", new TableInfo.Column("total_coins_earned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("bonus_day_multiplier", new TableInfo.Column("bonus_day_multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("monthly_coins", new TableInfo.Column("monthly_coins", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoins.put("daily_coins", new TableInfo.Column("daily_coins", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoins = new TableInfo("Coins", _columnsCoins, _foreignKeysCoins, _indicesCoins);
        final TableInfo _existingCoins = TableInfo.read(db, "Coins");
        if (! _infoCoins.equals(_existingCoins)) {
          return new ValidationResult(false, "Coins(com.priratra.ontap.datasource.coins.entity.CoinsEntity).\n"
                  + " Expected:\n" + _infoCoins + "\n"
                  + " Found:\n" + _existingCoins);
        }
        // 14 DordeRia columns, none nullable, keyed by documentId.
        final HashMap<String, TableInfo.Column> _columnsDordeRia = new HashMap<String, TableInfo.Column>(14);
        _columnsDordeRia.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("bdr_id", new TableInfo.Column("bdr_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("local_currency_symbol", new TableInfo.Column("local_currency_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("amount_goal", new TableInfo.Column("amount_goal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("amount_achieved", new TableInfo.Column("amount_achieved", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("amount_achieved_percent", new TableInfo.Column("amount_achieved_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("vendor_id", new TableInfo.Column("vendor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("updated_by", new TableInfo.Column("updated_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("other_kpi_weight_percent", new TableInfo.Column("other_kpi_weight_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("other_kpi_achieved_percent", new TableInfo.Column("other_kpi_achieved_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("other_kpi_actual_achieve_percent", new TableInfo.Column("other_kpi_actual_achieve_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDordeRia.put("kpis", new TableInfo.Column("kpis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDordeRia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDordeRia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDordeRia = new TableInfo("DordeRia", _columnsDordeRia, _foreignKeysDordeRia, _indicesDordeRia);
        final TableInfo _existingDordeRia = TableInfo.read(db, "DordeRia");
        if (! _infoDordeRia.equals(_existingDordeRia)) {
          return new ValidationResult(false, "DordeRia(com.priratra.ontap.datasource.dorderia.entity.DordeRiaEntity).\n"
                  + " Expected:\n" + _infoDordeRia + "\n"
                  + " Found:\n" + _existingDordeRia);
        }
        // Five KpiTypeVarComp columns; subType is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsKpiTypeVarComp = new HashMap<String, TableInfo.Column>(5);
        _columnsKpiTypeVarComp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKpiTypeVarComp.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKpiTypeVarComp.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKpiTypeVarComp.put("unitOfMeasure", new TableInfo.Column("unitOfMeasure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKpiTypeVarComp.put("vendorId", new TableInfo.Column("vendorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKpiTypeVarComp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKpiTypeVarComp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKpiTypeVarComp = new TableInfo("KpiTypeVarComp", _columnsKpiTypeVarComp, _foreignKeysKpiTypeVarComp, _indicesKpiTypeVarComp);
        final TableInfo _existingKpiTypeVarComp = TableInfo.read(db, "KpiTypeVarComp");
        if (! _infoKpiTypeVarComp.equals(_existingKpiTypeVarComp)) {
          return new ValidationResult(false, "KpiTypeVarComp(com.priratra.ontap.datasource.kpiType.entity.KpiTypeEntity).\n"
                  + " Expected:\n" + _infoKpiTypeVarComp + "\n"
                  + " Found:\n" + _existingKpiTypeVarComp);
        }
        // 12 FlexibleKpis columns; items, percentages and unitMeasurement are nullable.
        final HashMap<String, TableInfo.Column> _columnsFlexibleKpis = new HashMap<String, TableInfo.Column>(12);
        _columnsFlexibleKpis.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("vendorAccountId", new TableInfo.Column("vendorAccountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("vendorId", new TableInfo.Column("vendorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("chartType", new TableInfo.Column("chartType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("orderInAppScreen", new TableInfo.Column("orderInAppScreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("percentages", new TableInfo.Column("percentages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlexibleKpis.put("unitMeasurement", new TableInfo.Column("unitMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlexibleKpis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlexibleKpis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlexibleKpis = new TableInfo("FlexibleKpis", _columnsFlexibleKpis, _foreignKeysFlexibleKpis, _indicesFlexibleKpis);
        final TableInfo _existingFlexibleKpis = TableInfo.read(db, "FlexibleKpis");
        if (! _infoFlexibleKpis.equals(_existingFlexibleKpis)) {
          return new ValidationResult(false, "FlexibleKpis(com.priratra.ontap.datasource.midalin.entity.flexible.FlexibleKpiEntity).\n"
                  + " Expected:\n" + _infoFlexibleKpis + "\n"
                  + " Found:\n" + _existingFlexibleKpis);
        }
        // 12 CoverageTask columns; sub_type, coins, both coverage totals and previous_screen are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCoverageTask = new HashMap<String, TableInfo.Column>(12);
        _columnsCoverageTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("effectiveness_result", new TableInfo.Column("effectiveness_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("is_sponsored", new TableInfo.Column("is_sponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("task_date", new TableInfo.Column("task_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("coverage_total_expected", new TableInfo.Column("coverage_total_expected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("coverage_total_validated", new TableInfo.Column("coverage_total_validated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoverageTask.put("previous_screen", new TableInfo.Column("previous_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoverageTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoverageTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoverageTask = new TableInfo("CoverageTask", _columnsCoverageTask, _foreignKeysCoverageTask, _indicesCoverageTask);
        final TableInfo _existingCoverageTask = TableInfo.read(db, "CoverageTask");
        if (! _infoCoverageTask.equals(_existingCoverageTask)) {
          return new ValidationResult(false, "CoverageTask(com.priratra.ontap.datasource.taskcoverage.entity.CoverageTaskEntity).\n"
                  + " Expected:\n" + _infoCoverageTask + "\n"
                  + " Found:\n" + _existingCoverageTask);
        }
        // Three RevenueChart columns, all NOT NULL, keyed by accountId.
        final HashMap<String, TableInfo.Column> _columnsRevenueChart = new HashMap<String, TableInfo.Column>(3);
        _columnsRevenueChart.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevenueChart.put("eligible", new TableInfo.Column("eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevenueChart.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevenueChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevenueChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevenueChart = new TableInfo("RevenueChart", _columnsRevenueChart, _foreignKeysRevenueChart, _indicesRevenueChart);
        final TableInfo _existingRevenueChart = TableInfo.read(db, "RevenueChart");
        if (! _infoRevenueChart.equals(_existingRevenueChart)) {
          return new ValidationResult(false, "RevenueChart(com.priratra.ontap.datasource.midalin.entity.revenueChart.RevenueChartEntity).\n"
                  + " Expected:\n" + _infoRevenueChart + "\n"
                  + " Found:\n" + _existingRevenueChart);
        }
        // Reached only when all 30 comparisons above have passed; the null message means there is
        // nothing to report.
        return new ValidationResult(true, null);
      }
    };
    // Must equal the value inserted into room_master_table by createAllTables; RoomOpenHelper
    // compares the stored value against it when the file is opened.
    final String _identityHash = "3a231766b3ff8d11f8c2dfe65d5719ad";
    // A second accepted value: RoomOpenHelper also lets a file whose stored hash equals this
    // string pass the identity check.
    final String _legacyHash = "56ae3a844396ff682a29bfe6803d0915";
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, _delegate, _identityHash, _legacyHash);
    final Context _context = config.context;
    // Checked after the RoomOpenHelper is built but before the platform helper is requested, so a
    // null context fails here with IllegalArgumentException rather than later at open.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and disallow data loss
    // during corruption recovery. config.name may be null, which the support library treats as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory from the configuration creates the helper; whatever it returns is what
    // getOpenHelper() later gives clearAllTables.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new AddTaskIdToPhotoSubTask(), new AddCanBeReopenedToVisits(), new AddIsFileEncryptedToTaskImage(), new AddOrderToTask(), new AddSegmentSubsegmentExhibitionToAccounts(), new AddThumbnailAndIsResizedToTaskImage(), new VisitStatusOnEndRouteMigration(), new AccountsDeliveryWindowMigration(), new AccountsTableRebuildMigration(), new TaskCoinsMigration(), new AccountsBeesAccountIdMigration(), new OrderCancellationMigration(), new AccountsBeesAccountIdRebuildMigration(), new CreateCoinsTableMigration(), new CreateDordeRiaTableMigration(), new VisitsTableMigration(), new CreateFlexibleKpisTableMigration(), new TaskHistoryTableMigration(), new UserKpisTableMigration(), new Migration69To70(), new Migration70To71(), new Migration71To72(), new Migration72To73(), new Migration73To74(), new CreateKpiTypeVarCompTable(), new AddCoinsToCoverageTask(), new RebuildVisitsTable(), new RebuildCoverageTaskTable(), new RebuildRewardsTable(), new AddPreviousScreenToCoverageTask(), new AddPotentialToAccounts(), new AddListOfOpenChallengesToRewards(), new CoverageTaskTotalsMigration(), new AccountsCreditConsumptionMigration(), new RevenueChartTableMigration(), new VisitIsReopenedMigration());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VisitDao.class, VisitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyviRelDao.class, SyviRelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.melrerio.dao.MelreRioDao.class, MelreRioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao.class, MelreRioOptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao.class, TaskPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao.class, SubTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.selnedor.dao.SelneDorDao.class, SelneDorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.profile.dao.ProfileDao.class, BdrProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.sollalio.dao.SollaLioDao.class, AccountFlagDaoImpl.getRequiredConverters());
    // FlagProvider is given an empty list directly instead of asking SharedDaoImpl for its
    // converters.
    _typeConvertersMap.put(FlagProvider.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ResponseCategoryMidaLinDao.class, ResponseCategoryMidaLinDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TicketDao.class, TicketDaoImpl.getRequiredConverters());
    // EndRouteDao is paired with EndRouteJustificationDao, the class endRouteDao() builds, not
    // with a class named after the interface.
    _typeConvertersMap.put(com.priratra.ontap.datasource.endroute.dao.EndRouteDao.class, EndRouteJustificationDao.getRequiredConverters());
    _typeConvertersMap.put(TaskHistoryDao.class, TaskHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao.class, BdrTaskHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao.class, TaskOverviewDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao.class, PhotoSubTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardsDao.class, RewardsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CoinsDao.class, CoinsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DordeRiaDao.class, DordeRiaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KpiTypeDao.class, KpiTypeDaoImpl.getRequiredConverters());
    // MidaLinDao is paired with FlexibleKpiDao's converters, matching what flexibleKpisDao()
    // constructs.
    _typeConvertersMap.put(MidaLinDao.class, FlexibleKpiDao.getRequiredConverters());
    _typeConvertersMap.put(CoverageTaskDao.class, CoverageTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RevenueChartDao.class, RevenueChartDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
