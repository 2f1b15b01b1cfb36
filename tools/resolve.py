#!/usr/bin/env python3
"""Computes the lock list of android-deps/pom.xml: the transitive closure of roots.txt resolved the way
Gradle would (highest requested version wins). POMs are read from ~/.m2; missing POMs and
maven-metadata are fetched with mvn, one artifact per call. Kotlin multiplatform roots are replaced by
their -android/-jvm variant (substitutes.txt where the root POM does not name it); excludes.txt drops
groups or artifacts; a version the registry does not serve is moved to the nearest served one above
(else below) and reported as REMAP.
usage (any directory):  python3 tools/resolve.py KOTLIN_VERSION [write]
prints 'g:a:v <TAB> aar|jar|root <TAB> req=<versions asked for>' per artifact; 'write' also rewrites
the block between the BEGIN/END lock list markers of pom.xml, dependents first (aapt's -S order)."""
import os, re, sys, subprocess, tempfile, functools, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
HERE = os.path.dirname(os.path.abspath(__file__))

def pom_path(g, a, v): return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
def meta_path(g, a): return os.path.join(M2, g.replace('.', '/'), a, 'maven-metadata-central.xml')

def mvn_fetch(g, a, v, goal):
    """v may be RELEASE (then only maven-metadata.xml and that release's POM are fetched)"""
    d = tempfile.mkdtemp(prefix='lock-fetch-')
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>f</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
        '</exclusions></dependency></dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), goal], capture_output=True, text=True)

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p)))
        else:
            q = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'rc': 2, 'cr': 2}.get(re.sub(r'\d+', '', p.lower()), 1.5)
            out.append((1, q * 100000 + int(re.sub(r'\D', '', p) or 0)))
    return out

def is_pre(v): return bool(re.search(r'(alpha|beta|rc|-a\d|-b\d|dev|eap|m\d)', v.lower()))

def norm_version(v):
    v = v.strip()
    if v[:1] in '[(':
        parts = [x.strip() for x in v.strip('[]()').split(',')]
        return parts[0] or parts[-1]
    return v

@functools.lru_cache(None)
def served(g, a):
    if not os.path.exists(meta_path(g, a)): mvn_fetch(g, a, 'RELEASE', 'dependency:tree')
    if not os.path.exists(meta_path(g, a)): return None
    return re.findall(r'<version>([^<]+)</version>', open(meta_path(g, a)).read())

remap = {}
def available(g, a, v):
    """the version to use for a request of g:a:v"""
    if os.path.exists(pom_path(g, a, v)): return v
    vs = served(g, a)
    if not vs: return None
    cand = v
    if v not in vs:
        up = sorted([x for x in vs if vkey(x) > vkey(v) and (is_pre(v) or not is_pre(x))], key=vkey)
        down = sorted([x for x in vs if vkey(x) < vkey(v) and not is_pre(x)], key=vkey)
        cand = up[0] if up else (down[-1] if down else None)
        if cand is None: return None
        remap[(g, a, v)] = cand
    if not os.path.exists(pom_path(g, a, cand)): mvn_fetch(g, a, cand, 'dependency:resolve')
    return cand if os.path.exists(pom_path(g, a, cand)) else None

@functools.lru_cache(None)
def load(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): mvn_fetch(g, a, v, 'dependency:resolve')
    if not os.path.exists(p): return None
    t = ET.parse(p).getroot()
    def f(e, tag):
        x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
    props, dm = {}, {}
    parent = t.find(NS + 'parent')
    if parent is not None:
        pinfo = (f(parent, 'groupId'), f(parent, 'artifactId'), f(parent, 'version'))
        pp = load(*pinfo)
        if pp: props.update(pp['props']); dm.update(pp['dm'])
        props['project.parent.version'] = pinfo[2]
    pe = t.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v})
    def sub(s):
        for _ in range(5): s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d in t.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        if f(d, 'version'): dm[(sub(f(d, 'groupId')), sub(f(d, 'artifactId')))] = sub(f(d, 'version'))
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        dg, da = sub(f(d, 'groupId')), sub(f(d, 'artifactId'))
        dv = f(d, 'version'); dv = sub(dv) if dv else dm.get((dg, da))
        if (f(d, 'scope') or 'compile') in ('test', 'provided', 'system', 'import') or f(d, 'optional') == 'true':
            continue
        deps.append((dg, da, norm_version(dv) if dv else None))
    return {'packaging': f(t, 'packaging') or 'jar', 'deps': deps, 'props': props, 'dm': dm,
            'gradle': 'published-with-gradle-metadata' in open(p).read()}

def lines(name):
    for line in open(os.path.join(HERE, name)):
        line = line.split('#')[0].strip()
        if line: yield line

def main():
    kotlin, write = sys.argv[1], 'write' in sys.argv[2:]
    roots = [tuple(l.replace('KOTLIN', kotlin).split(':')[:3]) for l in lines('roots.txt')]
    excl = set(lines('excludes.txt'))
    subst = dict((k.strip(), v.strip()) for k, v in (l.split('=') for l in lines('substitutes.txt')))
    sel = {}
    for _ in range(40):
        requested, nodes, edges, seen = {}, {}, [], set()
        stack = [(g, a, v, 'ROOT') for g, a, v in roots]
        while stack:
            g, a, v, frm = stack.pop()
            if f'{g}:{a}' in subst: g, a = subst[f'{g}:{a}'].split(':')
            if v is None or g in excl or f'{g}:{a}' in excl: continue
            av = available(g, a, v)
            if av is None: print(f'UNAVAILABLE {g}:{a}:{v} (from {frm})', file=sys.stderr); continue
            requested.setdefault((g, a), set()).add(av); edges.append((g, a, v))
            sv = sel.get((g, a), av)
            if (g, a, sv) in seen: continue
            seen.add((g, a, sv))
            info = load(g, a, sv)
            if info is None: print(f'NOPOM {g}:{a}:{sv}', file=sys.stderr); continue
            nodes[(g, a)] = (sv, info)
            stack.extend((dg, da, dv, f'{g}:{a}:{sv}') for dg, da, dv in info['deps'])
        newsel = {k: max(vs, key=vkey) for k, vs in requested.items()}
        if newsel == sel: break
        sel = newsel
    else:
        print('NO FIXPOINT', file=sys.stderr)
    rows, order, done = [], [], set()
    def visit(k):  # dependencies first; reversed below, so dependents come first (aapt's -S overlay order)
        if k in done or k not in nodes: return
        done.add(k)
        for dg, da, _ in nodes[k][1]['deps']:
            visit(tuple(subst.get(f'{dg}:{da}', f'{dg}:{da}').split(':')))
        order.append(k)
    for k in sorted(nodes): visit(k)
    for (g, a) in reversed(order):
        v, info = nodes[(g, a)]
        kmp_root = info['gradle'] and any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in info['deps'])
        typ = 'root' if kmp_root or info['packaging'] == 'pom' else ('aar' if info['packaging'] == 'aar' else 'jar')
        reqs = sorted({ev for eg, ea, ev in edges if (eg, ea) == (g, a)}, key=vkey)
        print(f"{g}:{a}:{v}\t{typ}\treq={','.join(reqs)}")
        rows.append((g, a, v, typ))
    for k, v in sorted(remap.items()): print(f'REMAP {":".join(k)} -> {v}', file=sys.stderr)
    if write:
        X = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        out = []
        for g, a, v, typ in rows:
            if typ == 'root' or (g, a) == ('com.google.guava', 'listenablefuture'): continue  # no classes
            if g == 'org.jetbrains.kotlin': v = '${kotlin.version}'
            t = '<type>aar</type>' if typ == 'aar' else ''
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{X}</dependency>')
        pom = os.path.normpath(os.path.join(HERE, '..', 'pom.xml'))
        s = open(pom).read()
        b = s.index('\n', s.index('<!-- BEGIN lock list')) + 1
        e = s.rindex('\n', 0, s.index('<!-- END lock list')) + 1
        open(pom, 'w').write(s[:b] + '\n'.join(out) + '\n' + s[e:])
        print(f'wrote {len(out)} entries into {pom}', file=sys.stderr)

main()
