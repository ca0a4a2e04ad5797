/*
 * Runs one of several unrelated background jobs chosen by an integer code, taking two untyped
 * arguments whose types depend on that code. call() switches on the code: a billing service
 * request, analytics reads and a consent-gated instance id, user-agent lookup and ad WebView
 * setup, click signals, and deletes and inserts on the address and route tables. Each of those
 * database writes runs inside a transaction. The fields are final, so a task is fixed once built.
 * Callers must pair each code with arguments of the matching types, or the casts in call() throw
 * ClassCastException.
 */
package billing;

import adconfig.AdSettings;

import address.AddressDao;
import address.InsertAdapter;

import addressitem.AddressItemDao;
import addressitem.AddressItemInsertAdapter;

import adsignals.SignalSource;

import adsupport.ContextLoader;

import adutil.AdComponents;
import adutil.AdLog;
import adutil.AdUtilities;

import analytics.AnalyticsEngine;
import analytics.AnalyticsService;
import analytics.AnalyticsStore;
import analytics.AppInfo;
import analytics.BundleResult;
import analytics.ConsentState;
import analytics.ConsentType;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl;
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource_Impl;
import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.O7_2;
import com.google.android.gms.internal.ads.T7_2;
import com.google.android.gms.internal.play_billing.n0_2;

import app.db.entity.AddressEntity;
import entity.AddressItemEntity;
import app.db.entity.RouteEntity;

import persistence.Database;

import reporting.Reporter;

import route.RouteDao;

import sqlstatement.Statement;

import sqlutil.QueryStrings;

import util.Checks;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Callable whose work is selected by its type code.
public final class CallableTask
    implements Callable
{

    /**
     * Code 0 catches its own failures, returns null and delivers its outcome to the listener;
     * every other branch returns its result directly and lets exceptions propagate.
     */
    @Override
    public final Object call()
    {
        switch (type)
        {
        case 0:
        {
            TextValue client = (TextValue) first;
            com.revenuecat.purchases.google.usecase.b_2 listener = (com.revenuecat.purchases.google.usecase.b_2) second;
            try
            {
                com.google.android.gms.internal.play_billing.d_2 service;
                // The service reference is copied under the client's lock, so the null check and
                // the later call use the same value even if another thread replaces it.
                synchronized (client.lock)
                {
                    service = client.service;
                }
                // With no service, the failure is reported and the listener gets DISCONNECTED with
                // a null second argument, and no remote call is made.
                if (service == null)
                {
                    RouteUiState result = BillingResults.DISCONNECTED;
                    int logLevel = n0_2.a;
                    client.reportFailure(119, 13, result, ErrorDetails.of(null));
                    listener.a(result, null);
                } else
                {
                    String packageName = client.context.getPackageName();
                    String version = client.version;
                    long versionCode = client.versionCode;
                    Bundle bundle = new Bundle();
                    n0_2.b(version, versionCode, bundle);
                    Reporter reporter = client.reporter;
                    int reporterId = client.reporterId;
                    // The listener is reached through this callback, together with the reporter
                    // and reporterId, rather than from this method's return value.
                    ResponseCallback callback = new ResponseCallback(listener, reporter, reporterId);
                    ((com.google.android.gms.internal.play_billing.b_2) service).Q3(packageName, bundle, callback);
                }
            }
            catch (DeadObjectException e)
            {
                // A dead remote process counts as a disconnect, while any other exception maps to
                // ERROR below; both report failure code 62 instead of the 119 used when no service
                // exists.
                RouteUiState result = BillingResults.DISCONNECTED;
                int logLevel = n0_2.a;
                client.reportFailure(62, 13, result, ErrorDetails.of(e));
                listener.a(result, null);
            }
            catch (Exception e)
            {
                RouteUiState result = BillingResults.ERROR;
                int logLevel = n0_2.a;
                client.reportFailure(62, 13, result, ErrorDetails.of(e));
                listener.a(result, null);
            }
            return null;
        }

        case 1:
        {
            AnalyticsService analyticsService = (AnalyticsService) second;
            // The engine is initialized before its store is read, and checkInitialized guards the
            // store before the query runs with the string held in first.
            analyticsService.engine.ensureInitialized();
            AnalyticsStore store = analyticsService.engine.store;
            AnalyticsEngine.checkInitialized(store);
            return store.query((String) first);
        }

        case 2:
        {
            AnalyticsService analyticsService = (AnalyticsService) second;
            analyticsService.engine.ensureInitialized();
            String appId = ((AppInfo) first).appId;
            Bundle bundle = analyticsService.engine.getBundle(appId);
            return new BundleResult(bundle);
        }

        case 3:
        {
            AppInfo appInfo = (AppInfo) first;
            String appId = appInfo.appId;
            Checks.notEmpty(appId);
            AnalyticsEngine engine = (AnalyticsEngine) second;
            ConsentState consent = engine.getConsent(appId);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            String instanceId = null;
            // An instance id is returned only when analytics storage is granted both by the
            // engine's stored consent for this app and by the consent string carried in the
            // AppInfo; if either denies it, the result is null.
            if (consent.isGranted(analyticsStorage) && ConsentState.parse(100, appInfo.consent).isGranted(analyticsStorage))
            {
                instanceId = engine.getIdentity(appInfo).getInstanceId();
            } else
            {
                engine.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
            }
            return instanceId;
        }

        case 4:
        {
            Context context = (Context) second;
            return ((ContextLoader) first).load(context);
        }

        case 5:
        {
            Context servicesContext = (Context) first;
            Context localContext = (Context) second;
            SharedPreferences sharedPreferences;
            boolean persistUserAgent = false;
            // With a services context the shared cache is only read, never written; only the
            // local-context path sets persistUserAgent and stores a newly fetched value.
            if (servicesContext != null)
            {
                AdLog.debug("Attempting to read user agent from Google Play Services.");
                sharedPreferences = servicesContext.getSharedPreferences("admob_user_agent", 0);
            } else
            {
                AdLog.debug("Attempting to read user agent from local cache.");
                sharedPreferences = localContext.getSharedPreferences("admob_user_agent", 0);
                persistUserAgent = true;
            }
            String userAgent = sharedPreferences.getString("user_agent", "");
            // An empty value means nothing is cached, since empty is getString's default. For
            // example, a first run without a services context reads empty, fetches from
            // WebSettings and stores the result, so later runs hit the cache.
            if (TextUtils.isEmpty(userAgent))
            {
                AdLog.debug("Reading user agent from WebSettings");
                userAgent = WebSettings.getDefaultUserAgent(localContext);
                if (persistUserAgent)
                {
                    sharedPreferences.edit().putString("user_agent", userAgent).apply();
                    AdLog.debug("Persisting user agent.");
                }
            }
            return userAgent;
        }

        case 6:
        {
            AdUtilities adUtilities = AdComponents.utilities;
            // The WebView's storage database is placed in this context's database directory under
            // the fixed name shown.
            String absolutePath = ((Context) second).getDatabasePath("com.google.android.gms.ads.db")
                    .getAbsolutePath();
            WebSettings settings = (WebSettings) first;
            settings.setDatabasePath(absolutePath);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            // Pinch zoom stays available through the built-in controls while their on-screen
            // buttons are hidden.
            settings.setDisplayZoomControls(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            O7_2 textZoomFlag = T7_2.O0;
            // Text zoom is pinned to 100 only when this settings flag is on; otherwise the WebView
            // keeps its own default.
            if ((Boolean) AdSettings.instance.flags.get(textZoomFlag))
            {
                settings.setTextZoom(100);
            }
            settings.setAllowContentAccess(false);
            // The return value is always TRUE and signals nothing beyond completion.
            return Boolean.TRUE;
        }

        case 7:
            return ((SignalSource) first).getClickSignals((String) second);

        case 8:
        {
            StringBuilder builder = Lr.o("delete from table_address where local_id in (");
            List ids = (List) first;
            // Placeholders are added for ids.size() values, which the loop below binds one by one.
            QueryStrings.appendPlaceholders(ids.size(), builder);
            String sql = builder.append(")").toString();
            Database database = (AddressLocalDataSource_Impl) ((AddressDao) second).database;
            Statement statement = database.compileStatement(sql);
            // Binding starts at index 1 because statement parameters are 1-based; for ids [5, 9]
            // the loop binds 5 at index 1 and 9 at index 2.
            int index = 1;
            for (Long id : (List<Long>) ids)
            {
                statement.bindLong(index, id);
                index++;
            }
            // The statement is compiled and bound before the transaction starts, so only the
            // delete runs inside it. endTransaction in finally closes the transaction even when
            // the delete throws, and in that case setTransactionSuccessful is never reached.
            database.beginTransaction();
            try
            {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // The value returned by executeUpdateDelete is discarded; callers receive Unit.
                return Unit.INSTANCE;
            }
            finally
            {
                database.endTransaction();
            }
        }

        case 9:
        {
            AddressDao dao = (AddressDao) second;
            Database database = (AddressLocalDataSource_Impl) dao.database;
            // The transaction is marked successful only after insertAndReturnId returns, and the
            // generated id is returned once endTransaction has run.
            database.beginTransaction();
            Long id;
            try
            {
                id = ((InsertAdapter) dao.insertAdapter).insertAndReturnId((AddressEntity) first);
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
            return id;
        }

        case 10:
        {
            // Follows the same transaction pattern as code 9, but inserts an address item through
            // that DAO's own adapter.
            AddressItemDao dao = (AddressItemDao) second;
            Database database = (AddressLocalDataSource_Impl) dao.database;
            database.beginTransaction();
            Long id;
            try
            {
                id = ((AddressItemInsertAdapter) dao.insertAdapter).insertAndReturnId((AddressItemEntity) first);
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
            return id;
        }

        case 11:
        {
            // Works like code 8, but deletes from the route table through the route DAO's
            // database.
            StringBuilder builder = Lr.o("delete from table_route where local_id in (");
            List ids = (List) first;
            QueryStrings.appendPlaceholders(ids.size(), builder);
            String sql = builder.append(")").toString();
            Database database = (RouteLocalDataSource_Impl) ((RouteDao) second).database;
            Statement statement = database.compileStatement(sql);
            int index = 1;
            for (Long id : (List<Long>) ids)
            {
                statement.bindLong(index, id);
                index++;
            }
            database.beginTransaction();
            try
            {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally
            {
                database.endTransaction();
            }
        }

        // Every code other than 0 to 11 lands here and inserts a route, so an unknown code paired
        // with non-route arguments fails on the casts.
        default:
        {
            RouteDao dao = (RouteDao) second;
            Database database = (RouteLocalDataSource_Impl) dao.database;
            database.beginTransaction();
            Long id;
            try
            {
                id = ((InsertAdapter) dao.insertAdapter).insertAndReturnId((RouteEntity) first);
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
            return id;
        }
        }
    }

    /**
     * Selects the branch in call(); the types required of first and second depend on it.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Keeps the arguments in the order given; call() casts first and second according to the code.
     */
    public CallableTask(int type, Object first, Object second)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Stores the two arguments in reverse order.
    public CallableTask(int type, Object first, Object second, boolean reversed)
    {
        this.type = type;
        this.first = second;
        this.second = first;
    }
}
